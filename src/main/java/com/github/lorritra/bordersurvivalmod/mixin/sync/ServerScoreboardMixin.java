/*
 * Adds two hooks to the server scoreboard. After each score change, the change is passed to the
 * SET_SCORE listeners along with the server. Requests to stop tracking the borderParam, bin or
 * borderColor objectives are cancelled, so clients keep receiving updates for them even when no
 * display slot shows them.
 */
package com.github.lorritra.bordersurvivalmod.mixin.sync;

import com.github.lorritra.bordersurvivalmod.event.ScoreboardEvents;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ServerScoreboard;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Score;
import net.minecraft.world.scores.ScoreHolder;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerScoreboard.class)
public abstract class ServerScoreboardMixin {
    @Shadow
    @Final
    private MinecraftServer server;

    /**
     * Every change of a score on the server's scoreboard reaches the SET_SCORE listeners.
     */
    @Inject(method = "onScoreChanged", at = @At("RETURN"))
    private void onScoreChanged(ScoreHolder holder, Objective objective, Score score, CallbackInfo ci) {
        // The hook runs at RETURN, so listeners are called after vanilla has finished its own
        // handling, and they receive the value stored in the score.
        ScoreboardEvents.SET_SCORE.invoker().set(server, objective, holder, score.value());
    }

    @Inject(
            method = "stopTrackingObjective",
            at = @At("HEAD"),
            cancellable = true)
    private void stopTrackingObjective(Objective objective, CallbackInfo ci) {
        // Names are matched exactly and case-sensitively; any other objective goes through vanilla
        // stop-tracking.
        if (objective.getName().equals("borderParam")
                || objective.getName().equals("bin")
                || objective.getName().equals("borderColor")) {
            ci.cancel();
        }
    }
}
