/*
 * Rebuilds the stop-attacking brain behavior so that a living hate-tagged target in the mob's own
 * level is kept while no visible player is near. In every other case it applies the vanilla-style
 * checks: canAttack, the optional give-up timer, liveness, level and the supplied stop condition.
 * If one of these trips, the callback runs and ATTACK_TARGET is erased. The behavior returns true
 * on every path, since its effect lies in the memory changes.
 */
package com.github.lorritra.bordersurvivalmod.mixin.hate.behavior;

import java.util.Optional;

import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.behavior.BehaviorControl;
import net.minecraft.world.entity.ai.behavior.StopAttackingIfTargetInvalid;
import net.minecraft.world.entity.ai.behavior.declarative.BehaviorBuilder;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(StopAttackingIfTargetInvalid.class)
public abstract class StopAttackingIfTargetInvalidMixin {

    @Inject(
            method = "create(Lnet/minecraft/world/entity/ai/behavior/StopAttackingIfTargetInvalid$StopAttackCondition;" +
                    "Lnet/minecraft/world/entity/ai/behavior/StopAttackingIfTargetInvalid$TargetErasedCallback;Z)" +
                    "Lnet/minecraft/world/entity/ai/behavior/BehaviorControl;",
            at = @At("HEAD"),
            cancellable = true
    )
    private static <E extends Mob> void create(
            StopAttackingIfTargetInvalid.StopAttackCondition stopAttackingWhen,
            StopAttackingIfTargetInvalid.TargetErasedCallback<E> onTargetErased,
            boolean canGrowTiredOfTryingToReachTarget,
            CallbackInfoReturnable<BehaviorControl<E>> cir
    ) {
        // The behavior runs only while ATTACK_TARGET is present, so the get on the next line
        // always has a value.
        cir.setReturnValue(BehaviorBuilder.create(instance ->
                instance.group(
                        instance.present(MemoryModuleType.ATTACK_TARGET),
                        instance.registered(MemoryModuleType.CANT_REACH_WALK_TARGET_SINCE)
                ).apply(instance, (attackTarget, cantReachSince) ->
                        (level, mob, timestamp) -> {
                            LivingEntity target = instance.get(attackTarget);
                            Player player = level.getNearestPlayer(mob.getX(), mob.getEyeY(), mob.getZ(),
                                    mob.getAttributeValue(Attributes.FOLLOW_RANGE),
                                    (playerEntity) -> EntitySelector.NO_CREATIVE_OR_SPECTATOR.test(playerEntity) &&
                                            mob.getSensing().hasLineOfSight(playerEntity)
                            );
                            // A kept hate target skips canAttack, the cant-reach timer and
                            // stopAttackingWhen, so none of these can drop it. A dead or
                            // cross-level hate target falls through and is erased below.
                            if (target.entityTags().contains("hate") && player == null && target.isAlive() &&
                                    target.level() == mob.level()
                            ) {
                                return true;
                            } else if (!mob.canAttack(target) ||
                                    canGrowTiredOfTryingToReachTarget &&
                                            isTiredOfTryingToReachTarget(mob, instance.tryGet(cantReachSince)) ||
                                    !target.isAlive() || target.level() != mob.level() ||
                                    stopAttackingWhen.test(level, target)
                            ) {
                                // This is reached when any clause trips; because && binds tighter
                                // than ||, the timer only counts when
                                // canGrowTiredOfTryingToReachTarget is true. The callback runs
                                // before the erase, so it still sees the old target.
                                onTargetErased.accept(level, mob, target);
                                attackTarget.erase();
                                return true;
                            } else {
                                return true;
                            }
                        }
                )
        ));
    }

    @Unique
    private static boolean isTiredOfTryingToReachTarget(LivingEntity body, Optional<Long> cantReachSince) {
        // Returns true once more than 200 game ticks have passed since the mob last failed to
        // reach its walk target. With cantReachSince at 1000 it is false at time 1200 and true at
        // 1201. An absent timestamp never counts as tired.
        return cantReachSince.isPresent() && body.level().getGameTime() - cantReachSince.get() > 200L;
    }
}
