/*
 * Changes when an existing target goal keeps its target and how far it follows a hate-tagged one.
 * In canContinueToUse, a monster chasing a hate-tagged target gives up the goal once a visible
 * player is within follow range, unless it is an enderman. Any king or king_horse monster does the
 * same whatever its target. getFollowDistance returns 384 while the mob's current target is
 * hate-tagged. Both hooks defer to vanilla when HateUtil.cantAttackHate is true, and the mob
 * shadow is shared with NearestAttackableTargetGoalMixin.
 */
package com.github.lorritra.bordersurvivalmod.mixin.hate.target;

import com.github.lorritra.bordersurvivalmod.utils.HateUtil;

import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Team;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(TargetGoal.class)
public abstract class TargetGoalMixin {

    @Shadow
    @Final
    protected Mob mob;

    /**
     * Fires just before the method's setTarget call and captures its locals. With
     * CAPTURE_FAILSOFT, a local table that does not match causes the injector to be skipped
     * instead of failing.
     */
    @Inject(
            method = "canContinueToUse",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/Mob;setTarget(Lnet/minecraft/world/entity/LivingEntity;)V",
                    shift = At.Shift.BEFORE
            ),
            locals = LocalCapture.CAPTURE_FAILSOFT,
            cancellable = true
    )
    private void canContinueToUse(
            CallbackInfoReturnable<Boolean> cir,
            LivingEntity target, Team mobTeam, Team targetTeam, double within
    ) {
        if (HateUtil.cantAttackHate(mob)) {
            return;
        }
        if (target instanceof Player) {
            return;
        }
        if (mob instanceof Monster) {
            // Because && binds tighter than ||, king and king_horse monsters enter here whatever
            // their target is; a Player target has already returned above.
            if (target != null && target.entityTags().contains("hate") ||
                    mob.entityTags().contains("king") || mob.entityTags().contains("king_horse")
            ) {
                Level level = mob.level();
                Player player = level.getNearestPlayer(mob.getX(), mob.getEyeY(), mob.getZ(),
                        mob.getAttributeValue(Attributes.FOLLOW_RANGE),
                        (playerEntity) -> EntitySelector.NO_CREATIVE_OR_SPECTATOR.test(playerEntity) &&
                                mob.getSensing().hasLineOfSight(playerEntity)
                );
                if (player == null) {
                    return;
                }
                if (mob instanceof EnderMan) {
                    return;
                }
                // Returning false here skips the setTarget call and ends the goal.
                cir.setReturnValue(false);
            }
        }
    }

    @Inject(method = "getFollowDistance", at = @At("HEAD"), cancellable = true)
    private void getFollowDistance(CallbackInfoReturnable<Double> cir) {
        if (HateUtil.cantAttackHate(mob)) {
            return;
        }
        if (this.mob.getTarget() != null && this.mob.getTarget().entityTags().contains("hate")) {
            // This matches the 384-block radius of the hate search box in
            // NearestAttackableTargetGoalMixin.
            double distance = 192 * 2;
            cir.setReturnValue(distance);
        }
    }
}
