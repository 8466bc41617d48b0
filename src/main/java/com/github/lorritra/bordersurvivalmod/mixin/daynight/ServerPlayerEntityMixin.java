/*
 * Controls whether a server player may sleep. When the static "noday" score is 1, sleeping is
 * refused unless the overworld clock is at 23000 or later in the day, or it is thundering.
 * Otherwise, sleeping is refused whenever forever mode is on. A refusal shows an action-bar
 * message and ends startSleepInBed early with the Unit result.
 */
package com.github.lorritra.bordersurvivalmod.mixin.daynight;

import com.github.lorritra.bordersurvivalmod.mode.BorderMode;
import com.github.lorritra.bordersurvivalmod.utils.ScoreboardUtil;
import com.mojang.datafixers.util.Either;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerPlayer.class)
public abstract class ServerPlayerEntityMixin {
    /**
     * Shadowed so the ServerLevel returned by level() can be queried for thunder.
     */
    @Shadow public abstract ServerLevel level();

    /**
     * The hook fires just before ServerPlayer hands off to Player.startSleepInBed, so any checks
     * earlier in the method have already run.
     */
    @Inject(at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/player/Player;startSleepInBed(Lnet/minecraft/core/BlockPos;)Lcom/mojang/datafixers/util/Either;"), method = "startSleepInBed", cancellable = true)
    private void trySleep(BlockPos pos, CallbackInfoReturnable<Either<Player.BedSleepingProblem, Unit>> cir) {
        ServerPlayer player = (ServerPlayer) (Object) this;
        // Read from the static objective on each attempt, so a score change takes effect on the
        // next click of a bed.
        int noday = ScoreboardUtil.getScore(player.level(), "noday", "static");
        if (noday == 1) {
            // For example, a clock of 23500 allows sleep, while 18000 is refused unless a
            // thunderstorm is active.
            if (player.level().getOverworldClockTime() % 24000 >= 23000 || level().isThundering()) return;

            player.sendSystemMessage(Component.translatable("border_survival.overlay.cannot_sleep_in_noday"), true);
            // Returns the Unit branch rather than a BedSleepingProblem, and the Player sleep logic
            // is never reached.
            cir.setReturnValue(Either.right(Unit.INSTANCE));
        } else {
            // With noday not set to 1, the forever flag alone decides whether sleep is refused.
            if (!BorderMode.isForever) return;

            player.sendSystemMessage(Component.translatable("border_survival.overlay.cannot_sleep_in_forever"), true);
            cir.setReturnValue(Either.right(Unit.INSTANCE));
        }
    }
}
