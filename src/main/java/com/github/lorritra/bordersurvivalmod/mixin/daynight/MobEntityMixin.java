/*
 * Adjusts mob spawning and gear while border mode 1 is active, and stops king-tagged mobs from
 * converting. At overworld night, spawn clusters are raised to 10. The vanilla 0.15 equipment
 * chance is replaced by a value taken from the forever flag and the bin scores kingType and
 * tryKing.
 */
package com.github.lorritra.bordersurvivalmod.mixin.daynight;

import com.github.lorritra.bordersurvivalmod.mode.BorderMode;
import com.github.lorritra.bordersurvivalmod.utils.ScoreboardUtil;

import net.minecraft.world.entity.ConversionParams;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Mob.class)
public abstract class MobEntityMixin {
    /**
     * Injected at RETURN, so vanilla's computed cluster size is replaced rather than skipped.
     */
    @Inject(at = @At("RETURN"), method = "getMaxSpawnClusterSize", cancellable = true)
    private void monsterSpawnCapacity(CallbackInfoReturnable<Integer> ci) {
        if (BorderMode.currentMode != 1) return;
        Mob mob = (Mob) (Object) this;
        long time = mob.level().getOverworldClockTime() % 24000;
        if (time < 12000) {
            return;
        }
        // Applies to every mob type alike during overworld night in mode 1.
        ci.setReturnValue(10);
    }

    /**
     * Replaces the 0.15f float constant inside populateDefaultEquipmentSlots with the value
     * returned here.
     */
    @ModifyConstant(
            method = "populateDefaultEquipmentSlots",
            constant = @Constant(floatValue = 0.15f)
    )
    private float initEquipmentProb(float constant) {
        Mob mob = (Mob) (Object) this;
        // Client-side calls and other modes keep vanilla's 0.15.
        if (mob.level().isClientSide()
                || BorderMode.currentMode != 1
        ) return constant;
        // Outside forever mode the chance is a flat 0.5.
        if (!BorderMode.isForever) {
            return 0.5F;
        } else {
            int kingType = ScoreboardUtil.getScore(mob.level(), "kingType", "bin");
            // A kingType of 253 or more takes precedence over tryKing and gives 1.1, the highest
            // value returned.
            if (kingType >= 253) {
              return 1.1F;
            }
            // tryKing maps 0 → 1.0, 1 → 0.7, 2 → 0.6, 3 → 0.8 and 4 → 0.9; any other value,
            // including negatives, gives 0.5.
            int tryKing = ScoreboardUtil.getScore(mob.level(), "tryKing", "bin");
            if (tryKing == 0) {
                return 1.0F;
            } else if (tryKing == 1) {
                return 0.7F;
            } else if (tryKing == 2) {
                return 0.6F;
            } else if (tryKing == 3) {
                return 0.8F;
            } else if (tryKing == 4) {
                return 0.9F;
            } else {
                return 0.5F;
            }
        }
    }

    @Inject(method = "convertTo(Lnet/minecraft/world/entity/EntityType;Lnet/minecraft/world/entity/ConversionParams;Lnet/minecraft/world/entity/EntitySpawnReason;Lnet/minecraft/world/entity/ConversionParams$AfterConversion;)Lnet/minecraft/world/entity/Mob;", at = @At("HEAD"), cancellable = true)
    private void convertTo(EntityType entityType, ConversionParams conversionParams, EntitySpawnReason entitySpawnReason, ConversionParams.AfterConversion afterConversion, CallbackInfoReturnable cir) {
        Mob mob = (Mob) (Object) this;

        // Returning null cancels the conversion before it starts, so a king keeps its entity type
        // and callers receive null instead of a new mob.
        if (mob.entityTags().contains("king")) {
            cir.setReturnValue(null);
        }
    }
}
