/*
 * In border mode 1 during overworld night, raises the per-chunk spawn cap of the monster category
 * to 140. Other categories and daytime keep their vanilla caps.
 */
package com.github.lorritra.bordersurvivalmod.mixin.daynight;

import com.github.lorritra.bordersurvivalmod.BsvMod;
import com.github.lorritra.bordersurvivalmod.mode.BorderMode;

import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MobCategory.class)
public abstract class SpawnGroupMixin {
    /**
     * The category's name is the only way this hook tells monster from the other categories.
     */
    @Shadow
    @Final
    private String name;

    @Inject(at = @At("HEAD"), method = "getMaxInstancesPerChunk", cancellable = true)
    private void monsterSpawnCapacity(CallbackInfoReturnable<Integer> cir) {
        if (BorderMode.currentMode != 1) return;
        if (!this.name.equals("monster")) return;
        // Night is read from the overworld through the static server reference, whichever
        // dimension is spawning. As a result, monsters in other dimensions get the raised cap
        // whenever it is overworld night.
        long time = BsvMod.server.getLevel(Level.OVERWORLD).getOverworldClockTime() % 24000;
        if (time < 12000) {
            return;
        }
        cir.setReturnValue(140);
    }
}
