// Stand-in for Minecraft's ExecuteCommand.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.advancements.predicates.MinMaxBounds;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.ObjectiveArgument;
import net.minecraft.commands.arguments.RangeArgument;
import net.minecraft.commands.arguments.ScoreHolderArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ReadOnlyScoreInfo;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

/** execute if score <target> <objective> matches <range> [run <command>]. */
public class ExecuteCommand {
    /**
     * The game's failure message is the translatable commands.execute.conditional.fail, not this
     * fixed text.
     */
    private static final SimpleCommandExceptionType ERROR_CONDITIONAL_FAILED = new SimpleCommandExceptionType(new LiteralMessage("Test failed"));

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext context) {
        // Only the score-range test exists here, and run takes the rest of the line as a string
        // dispatched anew, where the game's run redirects into the command tree.
        dispatcher.register(Commands.literal("execute").requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                .then(Commands.literal("if").then(Commands.literal("score")
                        .then(Commands.argument("target", ScoreHolderArgument.scoreHolder())
                                .then(Commands.argument("targetObjective", ObjectiveArgument.objective())
                                        .then(Commands.literal("matches").then(Commands.argument("range", RangeArgument.intRange())
                                                .executes(ExecuteCommand::test)
                                                .then(Commands.literal("run").then(Commands.argument("command", StringArgumentType.greedyString())
                                                        .executes(ExecuteCommand::run))))))))));
    }

    private static int test(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        if (!checkScore(context, RangeArgument.getRange(context, "range"))) {
            throw ERROR_CONDITIONAL_FAILED.create();
        }
        context.getSource().sendSuccess(() -> Component.translatable("commands.execute.conditional.pass"), false);
        return 1;
    }

    private static int run(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        if (!checkScore(context, RangeArgument.getRange(context, "range"))) {
            return 0;
        }
        return context.getSource().getServer().getCommands().getDispatcher()
                .execute(StringArgumentType.getString(context, "command"), context.getSource());
    }

    private static boolean checkScore(CommandContext<CommandSourceStack> context, MinMaxBounds.Ints range) throws CommandSyntaxException {
        ScoreHolder target = ScoreHolderArgument.getName(context, "target");
        Objective objective = ObjectiveArgument.getObjective(context, "targetObjective");
        Scoreboard scoreboard = context.getSource().getServer().getScoreboard();
        ReadOnlyScoreInfo score = scoreboard.getPlayerScoreInfo(target, objective);
        return score != null && range.matches(score.value());
    }
}
