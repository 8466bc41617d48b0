// Stand-in for Minecraft's SummonCommand.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.CompoundTagArgument;
import net.minecraft.commands.arguments.ResourceArgument;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.phys.Vec3;

/** summon <entity> [<pos>] [<nbt>], with Tags and Passengers read from the NBT. */
public class SummonCommand {
    private static final SimpleCommandExceptionType ERROR_FAILED = new SimpleCommandExceptionType(new LiteralMessage("Unable to summon entity"));

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext context) {
        dispatcher.register(Commands.literal("summon").requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                .then(Commands.argument("entity", ResourceArgument.entityType())
                        .executes(c -> spawnEntity(c.getSource(), ResourceArgument.getSummonableEntityType(c, "entity"),
                                c.getSource().getPosition(), new CompoundTag(), true))
                        .then(Commands.argument("pos", Vec3Argument.vec3())
                                .executes(c -> spawnEntity(c.getSource(), ResourceArgument.getSummonableEntityType(c, "entity"),
                                        Vec3Argument.getVec3(c, "pos"), new CompoundTag(), true))
                                .then(Commands.argument("nbt", CompoundTagArgument.compoundTag())
                                        .executes(c -> spawnEntity(c.getSource(), ResourceArgument.getSummonableEntityType(c, "entity"),
                                                Vec3Argument.getVec3(c, "pos"), CompoundTagArgument.getCompoundTag(c, "nbt"), false))))));
    }

    private static int spawnEntity(CommandSourceStack source, Holder.Reference<EntityType<?>> type, Vec3 pos, CompoundTag nbt,
                                   boolean finalize) throws CommandSyntaxException {
        // Minecraft loads the whole compound into the entity, but this stub reads only Tags and
        // Passengers and ignores every other key.
        Entity entity = load(type.value(), nbt, source, pos, finalize);
        source.sendSuccess(() -> Component.translatable("commands.summon.success", entity.getDisplayName()), true);
        return 1;
    }

    private static Entity load(EntityType<?> type, CompoundTag nbt, CommandSourceStack source, Vec3 pos, boolean finalize) throws CommandSyntaxException {
        if (type == null || type.getCategory() == null) {
            throw ERROR_FAILED.create();
        }
        Entity entity = type.create(source.getLevel(), EntitySpawnReason.COMMAND);
        if (entity == null) {
            throw ERROR_FAILED.create();
        }
        entity.setPos(pos.x, pos.y, pos.z);
        nbt.getListOrEmpty("Tags").forEach(tag -> entity.addTag(String.valueOf(tag)));
        if (finalize && entity instanceof Mob mob) {
            // Minecraft passes the local difficulty at the entity's position; this stub always
            // passes a fixed instance.
            mob.finalizeSpawn(new DifficultyInstance(1.0F));
        }
        source.getLevel().addFreshEntity(entity);
        for (Object passengerTag : nbt.getListOrEmpty("Passengers")) {
            CompoundTag passengerNbt = (CompoundTag) passengerTag;
            EntityType<?> passengerType = net.minecraft.core.registries.BuiltInRegistries.ENTITY_TYPE
                    .getValue(net.minecraft.resources.Identifier.parse(passengerNbt.getStringOr("id", "")));
            load(passengerType, passengerNbt, source, pos, false).startRiding(entity);
        }
        return entity;
    }
}
