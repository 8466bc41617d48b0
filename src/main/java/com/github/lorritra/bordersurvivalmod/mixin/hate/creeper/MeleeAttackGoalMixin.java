/*
 * Makes a creeper start its fuse against a close hate-tagged target when its path to that target
 * has stopped changing. The hook runs inside MeleeAttackGoal.canUse just before the goal calls
 * createPath. It computes a fresh path itself and compares its nodes with the path stored in the
 * goal; a match sets the swell direction to 1. It never alters canUse's return value.
 */
package com.github.lorritra.bordersurvivalmod.mixin.hate.creeper;

import com.github.lorritra.bordersurvivalmod.utils.HateUtil;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.level.pathfinder.Path;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MeleeAttackGoal.class)
public abstract class MeleeAttackGoalMixin {

    @Shadow
    @Final
    protected PathfinderMob mob;

    @Shadow
    private Path path;

    @Inject(method = "canUse", at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/world/entity/ai/navigation/PathNavigation;createPath(Lnet/minecraft/world/entity/Entity;I)Lnet/minecraft/world/level/pathfinder/Path;"
    ))
    private void canStart(CallbackInfoReturnable<Boolean> cir) {
        if (HateUtil.cantAttackHate(mob)) {
            return;
        }
        if (mob instanceof Creeper creeper) {
            // The vertical gap must be under 4 blocks, and the path field must already hold a path
            // for the comparison below to work.
            if (path != null && mob.getTarget().entityTags().contains("hate") &&
                    // 方块距离：8.5（72.25）
                    mob.distanceToSqr(mob.getTarget()) <= 72.25 &&
                    Math.max(mob.getY(), mob.getTarget().getY()) -
                            Math.min(mob.getY(), mob.getTarget().getY()) < 4
            ) {
                Path freshPath = mob.getNavigation().createPath(mob.getTarget(), 0);
                if (freshPath == null) {
                    return;
                }
                // Equal node lists mean the route is unchanged since the stored path was made. A
                // null fresh path, meaning no route was found, already ended the check above.
                if (path.nodes.equals(freshPath.nodes)) {
                    creeper.setSwellDir(1);
                }
            }
        }
    }
}
