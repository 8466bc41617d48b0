/*
 * Extends the scoreboard command with protected objectives, holder-name remapping and broadcast
 * notices. removeObjective is cut short for a fixed list of objective names. The set, add and
 * remove subcommands are replaced. Each holder first passes through escapeScoreName, which maps
 * fixed names to per-dimension holders from DimensionMeta or strips a leading underscore. The
 * score is then written on the server scoreboard, and sendTip announces the change to all players
 * when the objective is borderParam. Success messages are built from the holders as typed, not
 * from the remapped ones.
 */
package com.github.lorritra.bordersurvivalmod.mixin.command;

import com.github.lorritra.bordersurvivalmod.register.DimensionMeta;
import com.github.lorritra.bordersurvivalmod.utils.ScoreboardCommandType;

import java.util.Collection;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.commands.ScoreboardCommand;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

import org.apache.commons.lang3.ArrayUtils;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ScoreboardCommand.class)
public abstract class ScoreboardCommandMixin {

    /**
     * Objectives named here cannot be removed through the command.
     */
    private static final String[] NO_REMOVES = {"borderParam", "bin", "maintainer", "borderColor", "static"};

    @Shadow
    private static Component getFirstTargetName(Collection<ScoreHolder> names) {
        // Mixin binds this shadow to the real ScoreboardCommand method, so this body never runs.
        throw new UnsupportedOperationException("Implemented via mixin");
    }

    @Inject(method = "removeObjective", at = @At("HEAD"), cancellable = true)
    private static void removeObj(CommandSourceStack source, Objective objective, CallbackInfoReturnable<Integer> cir) {
        if (ArrayUtils.contains(NO_REMOVES, objective.getName())) {
            // Setting a return value cancels the call, so vanilla removal never runs and the
            // command reports 0.
            cir.setReturnValue(0);
        }
    }

    /**
     * @reason Escape border size score holder
     */
    @Overwrite
    private static int setScore(CommandSourceStack source, Collection<ScoreHolder> names, Objective objective, int value) {
        Scoreboard scoreboard = source.getServer().getScoreboard();
        for (ScoreHolder name : names) {
            name = escapeScoreName(name, source);
            // The loop variable now holds the remapped holder, so both the write and the tip use
            // it.
            scoreboard.getOrCreatePlayerScore(name, objective).set(value);
            sendTip(source.getLevel(), objective, name, value, ScoreboardCommandType.SET);
        }
        if (names.size() == 1) {
            // A single holder is named in the message by the name as typed, before remapping.
            source.sendSuccess(
                    () -> Component.translatable("commands.scoreboard.players.set.success.single", objective.getFormattedDisplayName(), getFirstTargetName(names), value), true
            );
        } else {
            source.sendSuccess(
                    () -> Component.translatable("commands.scoreboard.players.set.success.multiple", objective.getFormattedDisplayName(), names.size(), value), true
            );
        }
        // Returns the value times the holder count, e.g. 5 set on 3 holders returns 15, and an
        // empty collection returns 0.
        return value * names.size();
    }

    /**
     * @reason Escape border size score holder
     */
    @Overwrite
    private static int addScore(CommandSourceStack source, Collection<ScoreHolder> names, Objective objective, int value) {
        // Scores are written to the server-wide scoreboard, not to a per-level one.
        Scoreboard scoreboard = source.getServer().getScoreboard();
        int result = 0;
        for (ScoreHolder name : names) {
            name = escapeScoreName(name, source);
            ScoreAccess score = scoreboard.getOrCreatePlayerScore(name, objective);
            // The tip receives the computed new value v, and result sums the stored scores; e.g. a
            // score of 7 plus 3 stores 10 and adds 10 to result.
            int v = score.get() + value;
            score.set(v);
            result += score.get();
            sendTip(source.getLevel(), objective, name, v, ScoreboardCommandType.ADD);
        }
        if (names.size() == 1) {
            // Copied into an effectively final local so the lambda can capture it; with one holder
            // it equals that holder's new score.
            int finalResult = result;
            source.sendSuccess(
                    () -> Component.translatable("commands.scoreboard.players.add.success.single", value, objective.getFormattedDisplayName(), getFirstTargetName(names), finalResult), true
            );
        } else {
            // The multiple-holder message leaves out the result.
            source.sendSuccess(
                    () -> Component.translatable("commands.scoreboard.players.add.success.multiple", value, objective.getFormattedDisplayName(), names.size()), true
            );
        }
        return result;
    }

    /**
     * @reason Escape border size score holder
     */
    @Overwrite
    private static int removeScore(CommandSourceStack source, Collection<ScoreHolder> names, Objective objective, int value) {
        Scoreboard scoreboard = source.getServer().getScoreboard();
        int result = 0;
        for (ScoreHolder name : names) {
            name = escapeScoreName(name, source);
            ScoreAccess score = scoreboard.getOrCreatePlayerScore(name, objective);
            // Same flow as addScore but subtracting; e.g. 10 minus 4 stores 6, and the REMOVE tip
            // shows the new score 6, not the amount removed.
            int v = score.get() - value;
            score.set(v);
            result += score.get();
            sendTip(source.getLevel(), objective, name, v, ScoreboardCommandType.REMOVE);
        }
        if (names.size() == 1) {
            int finalResult = result;
            source.sendSuccess(
                    () -> Component.translatable("commands.scoreboard.players.remove.success.single", value, objective.getFormattedDisplayName(), getFirstTargetName(names), finalResult), true
            );
        } else {
            source.sendSuccess(
                    () -> Component.translatable("commands.scoreboard.players.remove.success.multiple", value, objective.getFormattedDisplayName(), names.size()), true
            );
        }
        return result;
    }

    @Unique
    private static ScoreHolder escapeScoreName(ScoreHolder holder, CommandSourceStack source) {
        // The underscore check comes first, so "_borderSize" becomes the plain name borderSize and
        // bypasses the per-dimension mapping below. Any other underscore-prefixed name loses only
        // its first character; "_caves" becomes the plain holder caves.
        if (holder.getScoreboardName().startsWith("_")) {
            return ScoreHolder.forNameOnly(holder.getScoreboardName().substring(1));
        } else if (holder.getScoreboardName().equals("borderSize")) {
            return DimensionMeta.getSizeScore(source.getLevel());
        } else if (holder.getScoreboardName().equals("borderColor")) {
            return DimensionMeta.getColorScore(source.getLevel());
        } else if (holder.getScoreboardName().equals("maintainer")) {
            return DimensionMeta.getMaintainerScore(source.getLevel());
        } else if (holder.getScoreboardName().equals("maintainerCD")) {
            return DimensionMeta.getMaintainerCDScore(source.getLevel());
        } else if (holder.getScoreboardName().equals("hateY")) {
            return DimensionMeta.getHateYScore(source.getLevel());
        } else if (holder.getScoreboardName().equals("caves")) {
            return DimensionMeta.getCavesScore(source.getLevel());
        }
        // Names that match nothing are returned unchanged.
        return holder;
    }

    private static void sendTip(ServerLevel level, Objective obj, ScoreHolder holder, int value, ScoreboardCommandType type) {
        // Only changes to the borderParam objective produce a notice.
        if (!obj.getName().equals("borderParam")) {
            return;
        }
        MutableComponent text;
        // The switch tests the name after escapeScoreName, so a remapped holder matches only if
        // its own name is listed here.
        switch (holder.getScoreboardName()) {
            case "borderSize", "seaVillageSize", "verdantLakeSize", "cherryPlainSize",
                    "swampSavannaSize", "jungleIslandSize", "icebregsSize", "lushIslandSize",
                    "spruceIslandSize", "cherryValleySize", "lushCavesSize", "paleIslandSize",
                    "sulfurCavesSize" -> {
                // For REMOVE the message is the red border damage text followed by the new score.
                // Otherwise, size holders other than borderSize use a translation key ending in
                // the level's dimension path, coloured with the dimension's primary colour, and
                // borderSize uses the generic key in green.
                text = type == ScoreboardCommandType.REMOVE
                        ? Component.translatable("border_survival.overlay.border_damage")
                        .setStyle(Style.EMPTY.withColor(ChatFormatting.RED))
                        .append(Component.literal(String.valueOf(value))
                                .setStyle(Style.EMPTY.withColor(ChatFormatting.RED)))
                        : !holder.getScoreboardName().equals("borderSize")
                        ? Component.translatable("border_survival.overlay.border_size." + level.dimension().identifier().getPath())
                        .setStyle(Style.EMPTY.withColor(DimensionMeta.getPrimaryColor(level)))
                        .append(Component.literal(String.valueOf(value))
                                .setStyle(Style.EMPTY.withColor(ChatFormatting.GOLD)))
                        : Component.translatable("border_survival.overlay.border_size")
                        .setStyle(Style.EMPTY.withColor(ChatFormatting.GREEN))
                        .append(Component.literal(String.valueOf(value))
                                .setStyle(Style.EMPTY.withColor(ChatFormatting.GOLD)));
            }
            // borderTime and mode notices show the written value whatever the operation type.
            case "borderTime" -> text = Component.translatable("border_survival.overlay.border_time")
                    .setStyle(Style.EMPTY.withColor(ChatFormatting.WHITE))
                    .append(Component.literal(String.valueOf(value))
                            .setStyle(Style.EMPTY.withColor(ChatFormatting.GOLD)));
            case "mode" -> {
                MutableComponent mutableText = Component.translatable("border_survival.overlay.mode")
                        .setStyle(Style.EMPTY.withColor(ChatFormatting.AQUA));
                // A mode value of 1 appends both the day and the night texts; every other value
                // shows the lock text.
                if (value == 1) {
                    mutableText.append(Component.translatable("border_survival.overlay.mode_daynight_day")
                            .setStyle(Style.EMPTY.withColor(ChatFormatting.GOLD)));
                    mutableText.append(Component.translatable("border_survival.overlay.mode_daynight_night")
                            .setStyle(Style.EMPTY.withColor(ChatFormatting.RED)));
                } else {
                    mutableText.append(Component.translatable("border_survival.overlay.mode_lock")
                            .setStyle(Style.EMPTY.withColor(ChatFormatting.AQUA)));
                }
                text = mutableText;
            }
            // Any other holder name gives no notice.
            default -> text = null;
        }
        if (text != null) {
            // The true flag sends the notice as an overlay message rather than as a chat line.
            level.getServer().getPlayerList().broadcastSystemMessage(text, true);
        }
    }
}
