/*
 * Reworks portal cooldown so that a negative portalCooldown acts as a lock. Neither setter can
 * overwrite it, processPortalCooldown counts down only positive values, isOnPortalCooldown treats
 * any nonzero value as cooldown, and a locked entity cannot mount. handlePortal also acts when a
 * player, or an entity carrying a player, goes through a portal into a level with no non-spectator
 * players. It then raises that level's maintainer cooldown score to at least 50.
 */
package com.github.lorritra.bordersurvivalmod.mixin.portal;

import com.github.lorritra.bordersurvivalmod.register.DimensionMeta;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.Scoreboard;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public abstract class EntityMixin {
    @Shadow
    private int portalCooldown;

    @Inject(at = @At("HEAD"), method = "setPortalCooldown()V", cancellable = true)
    private void setPortalCooldown(CallbackInfo ci) {
        // Returning early keeps a negative lock from being replaced by the default cooldown.
        if (portalCooldown < 0) {
            ci.cancel();
        }
    }

    @Inject(at = @At("HEAD"), method = "setPortalCooldown(I)V", cancellable = true)
    private void setPortalCooldown(int portalCooldown, CallbackInfo ci) {
        if (this.portalCooldown < 0) {
            ci.cancel();
        }
    }

    @Inject(at = @At("HEAD"), method = "isOnPortalCooldown", cancellable = true)
    private void isOnPortalCooldown(CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(portalCooldown != 0);
    }

    @Inject(at = @At("HEAD"), method = "processPortalCooldown", cancellable = true)
    private void processPortalCooldown(CallbackInfo ci) {
        // This replaces the vanilla countdown entirely: 3 becomes 2, 0 stays 0 and -1 stays -1, so
        // a negative lock never expires here.
        if (portalCooldown > 0) {
            portalCooldown--;
        }
        ci.cancel();
    }

    @Inject(at = @At("HEAD"), method = "canRide", cancellable = true)
    private void canRide(Entity vehicle, CallbackInfoReturnable<Boolean> cir) {
        if (portalCooldown < 0) {
            cir.setReturnValue(false);
        }
    }

    @Inject(
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Entity;teleport(Lnet/minecraft/world/level/portal/TeleportTransition;)Lnet/minecraft/world/entity/Entity;"),
            method = "handlePortal"
    )
    private void handlePortal(CallbackInfo ci, @Local(name = "newLevel") ServerLevel newLevel) {
        Entity entity = (Entity) (Object) this;

        // Only portal trips that involve a player, directly or as a passenger, touch the score.
        if (!(entity instanceof Player) && entity.getPassengers().stream().filter((p) -> p instanceof Player).toList().isEmpty()) {
            return;
        }

        Scoreboard scoreboard = newLevel.getScoreboard();
        Objective maintainer = scoreboard.getObjective("maintainer");
        ScoreAccess score = scoreboard.getOrCreatePlayerScore(DimensionMeta.getMaintainerCDScore(newLevel), maintainer);
        // This runs before the teleport, so newLevel's player list does not yet hold the arriving
        // entity. A score of 30 becomes 50, while 70 is left alone.
        if (score.get() < 50 && newLevel.getPlayers(player -> !player.isSpectator()).isEmpty()) {
            score.set(50);
        }
    }
}
