// Stand-in for Minecraft's ObjectiveArgument.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.scores.Objective;

public final class ObjectiveArgument implements ArgumentType<String> {
    private static final DynamicCommandExceptionType ERROR_OBJECTIVE_NOT_FOUND = new DynamicCommandExceptionType(
            name -> Component.translatable("arguments.objective.notFound", name));

    public static ObjectiveArgument objective() { return new ObjectiveArgument(); }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException { return reader.readUnquotedString(); }

    public static Objective getObjective(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String objectiveName = context.getArgument(name, String.class);
        Objective objective = context.getSource().getServer().getScoreboard().getObjective(objectiveName);
        if (objective == null) {
            throw ERROR_OBJECTIVE_NOT_FOUND.create(objectiveName);
        }
        return objective;
    }
}
