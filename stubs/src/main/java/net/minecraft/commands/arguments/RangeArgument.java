// Stand-in for Minecraft's RangeArgument.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.advancements.predicates.MinMaxBounds;
import net.minecraft.commands.CommandSourceStack;

public final class RangeArgument implements ArgumentType<MinMaxBounds.Ints> {
    public static RangeArgument intRange() { return new RangeArgument(); }

    @Override
    public MinMaxBounds.Ints parse(StringReader reader) throws CommandSyntaxException {
        return MinMaxBounds.Ints.fromReader(reader);
    }

    public static MinMaxBounds.Ints getRange(CommandContext<CommandSourceStack> context, String name) {
        return context.getArgument(name, MinMaxBounds.Ints.class);
    }
}
