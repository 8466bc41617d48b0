/*
 * Widens the breeze's long-jump aggro check for hate-tagged targets: such a target counts as out
 * of range only when it is not within 384 blocks of the breeze, while other targets keep the
 * vanilla check.
 */
package com.github.lorritra.bordersurvivalmod.mixin.hate.breeze;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.breeze.Breeze;
import net.minecraft.world.entity.monster.breeze.LongJump;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = LongJump.class)
public abstract class LongJumpMixin {

    @Inject(method = "outOfAggroRange", at = @At("HEAD"), cancellable = true)
    private static void outOfAggroRange(Breeze breeze, LivingEntity attackTarget,
                                        CallbackInfoReturnable<Boolean> cir) {
        if (attackTarget.entityTags().contains("hate")) {
            // closerThan takes a plain distance and squares it internally, so 384 here is measured
            // in blocks.
            cir.setReturnValue(!attackTarget.closerThan(breeze, 384));
        }
    }
}
