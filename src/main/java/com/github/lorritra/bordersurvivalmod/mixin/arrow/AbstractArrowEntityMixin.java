/*
 * Gives arrows that cannot be picked up their own short despawn timer in place of the vanilla
 * despawn step, while pickable arrows keep vanilla behaviour.
 */
package com.github.lorritra.bordersurvivalmod.mixin.arrow;

import net.minecraft.world.entity.projectile.arrow.AbstractArrow;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractArrow.class)
public abstract class AbstractArrowEntityMixin {

    @Shadow
    private int life;

    @Inject(method = "tickDespawn", at = @At("HEAD"), cancellable = true)
    private void age(CallbackInfo ci) {
        AbstractArrow arrow = (AbstractArrow) (Object) this;
        if (arrow.pickup == AbstractArrow.Pickup.ALLOWED) {
            return;
        }

        // Counts one per tickDespawn call, and the 60th call discards the arrow; cancel skips the
        // vanilla timer for these arrows.
        this.life += 1;
        if (this.life >= 60) {
            arrow.discard();
        }
        ci.cancel();
    }
}
