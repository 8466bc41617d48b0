// Stand-in for Minecraft's ResourceArgument.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;

/** An entity type id such as minecraft:zombie. */
public final class ResourceArgument implements ArgumentType<Identifier> {
    private static final DynamicCommandExceptionType ERROR_UNKNOWN = new DynamicCommandExceptionType(
            id -> Component.translatable("argument.resource.not_found", id));

    public static ResourceArgument entityType() { return new ResourceArgument(); }

    @Override
    public Identifier parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        while (reader.canRead() && reader.peek() != ' ') {
            reader.skip();
        }
        return Identifier.parse(reader.getString().substring(start, reader.getCursor()));
    }

    /**
     * Checks only that the id is registered; Minecraft also rejects entity types that cannot be
     * summoned.
     */
    @SuppressWarnings("unchecked")
    public static Holder.Reference<EntityType<?>> getSummonableEntityType(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        Identifier id = context.getArgument(name, Identifier.class);
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(id);
        if (type == null) {
            throw ERROR_UNKNOWN.create(id);
        }
        return new Holder.Reference<>(ResourceKey.create(Registries.ENTITY_TYPE, id), type);
    }
}
