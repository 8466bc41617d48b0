// Stand-in for Minecraft's ScoreboardCommand.
package net.minecraft.server.commands;

import java.util.Collection;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.Dynamic2CommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.ObjectiveArgument;
import net.minecraft.commands.arguments.ScoreHolderArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ReadOnlyScoreInfo;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/** scoreboard objectives add|remove and scoreboard players set|add|remove|get. */
public class ScoreboardCommand {
    private static final DynamicCommandExceptionType ERROR_OBJECTIVE_ALREADY_EXISTS = new DynamicCommandExceptionType(
            name -> Component.translatable("commands.scoreboard.objectives.add.duplicate", name));
    private static final Dynamic2CommandExceptionType ERROR_NO_VALUE = new Dynamic2CommandExceptionType(
            (objective, target) -> Component.translatable("commands.scoreboard.players.get.null", objective, target));

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("scoreboard").requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                .then(Commands.literal("objectives")
                        .then(Commands.literal("add").then(Commands.argument("objective", StringArgumentType.word())
                                .then(Commands.argument("criteria", StringArgumentType.word())
                                        .executes(c -> addObjective(c.getSource(), StringArgumentType.getString(c, "objective"))))))
                        .then(Commands.literal("remove").then(Commands.argument("objective", ObjectiveArgument.objective())
                                .executes(c -> removeObjective(c.getSource(), ObjectiveArgument.getObjective(c, "objective"))))))
                .then(Commands.literal("players")
                        .then(Commands.literal("set").then(Commands.argument("targets", ScoreHolderArgument.scoreHolders())
                                .then(Commands.argument("objective", ObjectiveArgument.objective())
                                        .then(Commands.argument("score", IntegerArgumentType.integer())
                                                .executes(c -> setScore(c.getSource(), ScoreHolderArgument.getNames(c, "targets"),
                                                        ObjectiveArgument.getObjective(c, "objective"), IntegerArgumentType.getInteger(c, "score")))))))
                        .then(Commands.literal("add").then(Commands.argument("targets", ScoreHolderArgument.scoreHolders())
                                .then(Commands.argument("objective", ObjectiveArgument.objective())
                                        .then(Commands.argument("score", IntegerArgumentType.integer(0))
                                                .executes(c -> addScore(c.getSource(), ScoreHolderArgument.getNames(c, "targets"),
                                                        ObjectiveArgument.getObjective(c, "objective"), IntegerArgumentType.getInteger(c, "score")))))))
                        .then(Commands.literal("remove").then(Commands.argument("targets", ScoreHolderArgument.scoreHolders())
                                .then(Commands.argument("objective", ObjectiveArgument.objective())
                                        .then(Commands.argument("score", IntegerArgumentType.integer(0))
                                                .executes(c -> removeScore(c.getSource(), ScoreHolderArgument.getNames(c, "targets"),
                                                        ObjectiveArgument.getObjective(c, "objective"), IntegerArgumentType.getInteger(c, "score")))))))
                        .then(Commands.literal("get").then(Commands.argument("target", ScoreHolderArgument.scoreHolder())
                                .then(Commands.argument("objective", ObjectiveArgument.objective())
                                        .executes(c -> getScore(c.getSource(), ScoreHolderArgument.getName(c, "target"),
                                                ObjectiveArgument.getObjective(c, "objective"))))))));
    }

    private static Component getFirstTargetName(Collection<ScoreHolder> names) {
        return Component.literal(names.iterator().next().getScoreboardName());
    }

    private static int addObjective(CommandSourceStack source, String name) throws CommandSyntaxException {
        Scoreboard scoreboard = source.getServer().getScoreboard();
        if (scoreboard.getObjective(name) != null) {
            throw ERROR_OBJECTIVE_ALREADY_EXISTS.create(name);
        }
        // Minecraft builds the objective from the criteria argument and an optional display name;
        // this stub parses the criteria word but ignores it, always making a dummy objective
        // rendered as integers and shown under its own name.
        Objective objective = scoreboard.addObjective(name, ObjectiveCriteria.DUMMY, Component.literal(name),
                ObjectiveCriteria.RenderType.INTEGER, false, null);
        source.sendSuccess(() -> Component.translatable("commands.scoreboard.objectives.add.success", objective.getFormattedDisplayName()), true);
        return 1;
    }

    private static int removeObjective(CommandSourceStack source, Objective objective) {
        source.getServer().getScoreboard().removeObjective(objective);
        source.sendSuccess(() -> Component.translatable("commands.scoreboard.objectives.remove.success", objective.getFormattedDisplayName()), true);
        return 1;
    }

    private static int getScore(CommandSourceStack source, ScoreHolder target, Objective objective) throws CommandSyntaxException {
        ReadOnlyScoreInfo score = source.getServer().getScoreboard().getPlayerScoreInfo(target, objective);
        if (score == null) {
            throw ERROR_NO_VALUE.create(objective.getName(), target.getScoreboardName());
        }
        source.sendSuccess(() -> Component.translatable("commands.scoreboard.players.get.success",
                target.getScoreboardName(), score.value(), objective.getFormattedDisplayName()), false);
        return score.value();
    }

    private static int setScore(CommandSourceStack source, Collection<ScoreHolder> names, Objective objective, int value) {
        Scoreboard scoreboard = source.getServer().getScoreboard();
        for (ScoreHolder name : names) {
            scoreboard.getOrCreatePlayerScore(name, objective).set(value);
        }
        if (names.size() == 1) {
            source.sendSuccess(() -> Component.translatable("commands.scoreboard.players.set.success.single",
                    objective.getFormattedDisplayName(), getFirstTargetName(names), value), true);
        } else {
            source.sendSuccess(() -> Component.translatable("commands.scoreboard.players.set.success.multiple",
                    objective.getFormattedDisplayName(), names.size(), value), true);
        }
        return value * names.size();
    }

    private static int addScore(CommandSourceStack source, Collection<ScoreHolder> names, Objective objective, int value) {
        return changeScore(source, names, objective, value, "add");
    }

    private static int removeScore(CommandSourceStack source, Collection<ScoreHolder> names, Objective objective, int value) {
        return changeScore(source, names, objective, -value, "remove");
    }

    private static int changeScore(CommandSourceStack source, Collection<ScoreHolder> names, Objective objective, int delta, String verb) {
        Scoreboard scoreboard = source.getServer().getScoreboard();
        int total = 0;
        for (ScoreHolder name : names) {
            ScoreAccess score = scoreboard.getOrCreatePlayerScore(name, objective);
            score.set(score.get() + delta);
            total += score.get();
        }
        int result = total;
        // Minecraft sends a message naming the count when more than one holder changes; this stub
        // always sends the single-target message with only the first holder's name.
        source.sendSuccess(() -> Component.translatable("commands.scoreboard.players." + verb + ".success.single",
                Math.abs(delta), objective.getFormattedDisplayName(), getFirstTargetName(names), result), true);
        return result;
    }
}
