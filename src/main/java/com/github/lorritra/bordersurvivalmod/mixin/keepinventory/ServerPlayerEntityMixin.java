/*
 * Redirects the second transferInventoryXpAndScore call in ServerPlayer.restoreFrom, so a
 * respawned player keeps the old player's inventory and score while experience level, total
 * experience and progress are all reset to zero.
 */
package com.github.lorritra.bordersurvivalmod.mixin.keepinventory;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(ServerPlayer.class)
public abstract class ServerPlayerEntityMixin {
    @Redirect(method = "restoreFrom", at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/server/level/ServerPlayer;transferInventoryXpAndScore(Lnet/minecraft/world/entity/player/Player;)V",
            ordinal = 1))
    private void restoreFrom(ServerPlayer serverPlayer, Player oldPlayer) {
        // The cast through Object turns the mixin instance into the player whose restoreFrom is
        // running.
        Player player = (Player) (Object) this;
        player.getInventory().replaceWith(oldPlayer.getInventory());
        player.experienceLevel = 0;
        player.totalExperience = 0;
        player.experienceProgress = 0.0F;
        player.setScore(oldPlayer.getScore());
    }
}
