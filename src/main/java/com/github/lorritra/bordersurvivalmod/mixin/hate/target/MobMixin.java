/*
 * Guards Mob.setTarget so that a mob stays locked on a living hate-tagged target and two
 * forever-tagged mobs never target each other. Player targets, and mobs for which
 * HateUtil.cantAttackHate is true, pass straight to vanilla. King and king_horse mobs skip only
 * the hate lock.
 */
package com.github.lorritra.bordersurvivalmod.mixin.hate.target;

import com.github.lorritra.bordersurvivalmod.utils.HateUtil;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Mob.class)
public abstract class MobMixin {

    @Shadow
    @Nullable
    private LivingEntity target;

    @Inject(method = "setTarget", at = @At("HEAD"), cancellable = true)
    private void setTarget(LivingEntity target, CallbackInfo ci) {
        if (HateUtil.cantAttackHate((Mob) (Object) this)) {
            return;
        }
        if (target instanceof Player) {
            return;
        }
        Mob self = (Mob) (Object) this;
        if (target != null && self.entityTags().contains("forever") &&
                target.entityTags().contains("forever")
        ) {
            // Cancelling does not return; the checks below can only cancel again and never undo
            // this.
            ci.cancel();
        }
        if (self.entityTags().contains("king") || self.entityTags().contains("king_horse")) {
            return;
        }
        // This also blocks a null argument, so a living hate target cannot be cleared through this
        // method.
        if (this.target != null && this.target.entityTags().contains("hate") && this.target.isAlive()) {
            ci.cancel();
        }
    }
}
