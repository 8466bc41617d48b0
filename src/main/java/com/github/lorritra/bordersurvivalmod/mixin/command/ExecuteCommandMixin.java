/*
 * Replaces the score test behind execute if/unless score … matches, so that a few fixed holder
 * names are read from per-dimension holders supplied by DimensionMeta. The lookup uses the level
 * of the command source, so the same command can read different scores in different dimensions.
 */
package com.github.lorritra.bordersurvivalmod.mixin.command;

import com.github.lorritra.bordersurvivalmod.register.DimensionMeta;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.advancements.predicates.MinMaxBounds;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.ObjectiveArgument;
import net.minecraft.commands.arguments.ScoreHolderArgument;
import net.minecraft.server.commands.ExecuteCommand;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ReadOnlyScoreInfo;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(ExecuteCommand.class)
public abstract class ExecuteCommandMixin {

    /**
     * @reason Resolve dimension-specific score holders
     */
    @Overwrite
    private static boolean checkScore(CommandContext<CommandSourceStack> context, MinMaxBounds.Ints range) throws CommandSyntaxException {
        ScoreHolder target = ScoreHolderArgument.getName(context, "target");
        // Only the target holder is remapped; "_borderSize" always reads the overworld's size
        // holder, whatever dimension the command runs in.
        if (target.getScoreboardName().equals("borderSize")) {
            target = DimensionMeta.getSizeScore(context.getSource().getLevel());
        } else if (target.getScoreboardName().equals("maintainer")) {
            target = DimensionMeta.getMaintainerScore(context.getSource().getLevel());
        } else if (target.getScoreboardName().equals("maintainerCD")) {
            target = DimensionMeta.getMaintainerCDScore(context.getSource().getLevel());
        } else if (target.getScoreboardName().equals("caves")) {
            target = DimensionMeta.getCavesScore(context.getSource().getLevel());
        } else if (target.getScoreboardName().equals("_borderSize")) {
            target = DimensionMeta.getSizeScore(context.getSource().getServer().overworld());
        }
        Objective targetObjective = ObjectiveArgument.getObjective(context, "targetObjective");
        // Scores come from the server-wide scoreboard. A holder with no score on the objective
        // makes the test fail rather than throw, so borderSize with matches 0.. is false until a
        // score exists.
        Scoreboard scoreboard = context.getSource().getServer().getScoreboard();
        ReadOnlyScoreInfo scoreInfo = scoreboard.getPlayerScoreInfo(target, targetObjective);
        return scoreInfo != null && range.matches(scoreInfo.value());
    }
}
