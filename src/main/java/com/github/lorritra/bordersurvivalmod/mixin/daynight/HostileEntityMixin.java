/*
 * In border mode 1, lets monsters pass the darkness spawn check during overworld night whatever
 * the light level. Otherwise the vanilla check decides.
 */
package com.github.lorritra.bordersurvivalmod.mixin.daynight;

import com.github.lorritra.bordersurvivalmod.mode.BorderMode;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.ServerLevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Monster.class)
public abstract class HostileEntityMixin {
    @Inject(at = @At("HEAD"), method = "isDarkEnoughToSpawn", cancellable = true)
    private static void ignoreLightInDayNightMode(ServerLevelAccessor world, BlockPos pos, RandomSource random, CallbackInfoReturnable<Boolean> cir) {
        if (BorderMode.currentMode != 1) return;

        // Time of day is the clock modulo 24000, with 12000–23999 counted as night. For example, a
        // clock of 30000 gives 6000, so vanilla's light check still decides.
        long time = world.getLevel().getOverworldClockTime() % 24000;
        if (time >= 12000) {
            cir.setReturnValue(true);
        }
    }
}
