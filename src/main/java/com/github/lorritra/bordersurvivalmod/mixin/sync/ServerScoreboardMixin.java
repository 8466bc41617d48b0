package com.github.lorritra.bordersurvivalmod.mixin.sync;

import net.minecraft.server.ServerScoreboard;
import net.minecraft.world.scores.Objective;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerScoreboard.class)
public abstract class ServerScoreboardMixin {
    @Inject(
            method = "stopTrackingObjective",
            at = @At("HEAD"),
            cancellable = true)
    private void stopTrackingObjective(Objective objective, CallbackInfo ci) {
        // These three objectives stay tracked even when removed from every display slot, so their
        // score updates keep reaching clients. The names must match PlayerManagerMixin and
        // BorderMode.
        if (objective.getName().equals("borderParam")
                || objective.getName().equals("bin")
                || objective.getName().equals("borderColor")) {
            ci.cancel();
        }
    }
}
