/*
 * Chooses the world border color on the client from the scoreboard objectives borderParam, bin and
 * borderColor, by redirecting the render method's read of the tint field. If any of those
 * objectives is missing, or the border is moving while forever is not 1, the vanilla tint is used.
 * Otherwise fixed colors win for a kingType of 253 or above and for night in mode 1, and the
 * per-dimension borderColor score applies.
 */
package com.github.lorritra.bordersurvivalmod.client.mixin;

import com.github.lorritra.bordersurvivalmod.register.DimensionMeta;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.WorldBorderRenderer;
import net.minecraft.client.renderer.state.level.WorldBorderRenderState;
import net.minecraft.world.level.border.BorderStatus;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(WorldBorderRenderer.class)
public abstract class WorldBorderRenderingMixin {

    /**
     * Picks the border tint from the scoreboard state, falling back to the vanilla tint.
     */
    @Redirect(
            method = "render",
            at = @At(
                    value = "FIELD",
                    target = "Lnet/minecraft/client/renderer/state/level/WorldBorderRenderState;tint:I",
                    opcode = Opcodes.GETFIELD
            )
    )
    private int render(WorldBorderRenderState instance) {
        ClientLevel level = Minecraft.getInstance().level;
        if (level == null) return instance.tint;
        final Scoreboard scoreboard = level.getScoreboard();
        final Objective borderParam = scoreboard.getObjective("borderParam"),
                bin = scoreboard.getObjective("bin"),
                borderColor = scoreboard.getObjective("borderColor");
        if (borderParam == null || bin == null || borderColor == null) return instance.tint;
        // getOrCreatePlayerScore adds a zero score for a holder that has none, so an unset value
        // reads as 0.
        final int mode = scoreboard
                .getOrCreatePlayerScore(ScoreHolder.forNameOnly("mode"), borderParam).get(),
                color = scoreboard
                        .getOrCreatePlayerScore(DimensionMeta.getColorScore(level), borderColor).get(),
                forever = scoreboard
                        .getOrCreatePlayerScore(ScoreHolder.forNameOnly("forever"), bin).get(),
                kingType = scoreboard
                        .getOrCreatePlayerScore(ScoreHolder.forNameOnly("kingType"), bin).get();
        if (forever == 1 && kingType >= 253)
            return 16775930;
        if (forever == 1 || level.getWorldBorder().getStatus() == BorderStatus.STATIONARY) {
            // Night half of the overworld day: a clock time of 30000 gives 6000 and keeps the
            // normal color, while 37000 gives 13000 and uses the tryKing color.
            if (level.getOverworldClockTime() % 24000L >= 12000L && mode == 1) {
                final int tryKing = scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly("tryKing"), bin).get();
                switch (tryKing) {
                    case 0:
                        return 16724016;
                    case 1:
                        return 16741680;
                    case 2:
                        return 16759344;
                    case 3:
                        return 3158271;
                    case 4:
                        return 7680255;
                    default:
                        // Values below 0 take the case 0 color and values above 4 take the case 4
                        // color.
                        return tryKing < 0 ? 16724016 : 7680255;
                }
            }
            // The color is read from the score holder that DimensionMeta picks for this level.
            return color;
        }
        return instance.tint;
    }


}
