/*
 * Rebuilds the start-attacking brain behavior so that a mob can lock onto a hate entity before the
 * supplied target finder is consulted. Each tick the behavior looks up the closest hate entity. It
 * also looks for the nearest visible player within follow range who is not in creative or
 * spectator mode. The hate entity wins only when no such player exists; otherwise the vanilla
 * sequence of condition check, target finder and canAttack runs. Either way, a chosen target is
 * written to ATTACK_TARGET and the cant-reach timestamp is cleared, which the matching stop
 * behavior reads.
 */
package com.github.lorritra.bordersurvivalmod.mixin.hate.behavior;

import com.github.lorritra.bordersurvivalmod.utils.HateUtil;

import java.util.Optional;

import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.behavior.BehaviorControl;
import net.minecraft.world.entity.ai.behavior.StartAttacking;
import net.minecraft.world.entity.ai.behavior.declarative.BehaviorBuilder;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Replaces the behavior built by StartAttacking.create so that the entity from
 * HateUtil.getClosestHateEntity can be chosen before the vanilla target finder runs. Like vanilla,
 * it only runs while ATTACK_TARGET is absent.
 */
@Mixin(StartAttacking.class)
public abstract class StartAttackingMixin {

    /**
     * Cancelling at HEAD means the vanilla factory body never runs, and the returned behavior
     * fully replaces it while reusing the caller's condition and target finder.
     */
    @Inject(
            method = "create(Lnet/minecraft/world/entity/ai/behavior/StartAttacking$StartAttackingCondition;" +
                    "Lnet/minecraft/world/entity/ai/behavior/StartAttacking$TargetFinder;)" +
                    "Lnet/minecraft/world/entity/ai/behavior/BehaviorControl;",
            at = @At("HEAD"),
            cancellable = true
    )
    private static <E extends Mob> void create(
            StartAttacking.StartAttackingCondition<E> canAttackPredicate,
            StartAttacking.TargetFinder<E> targetFinderFunction,
            CallbackInfoReturnable<BehaviorControl<E>> cir
    ) {
        cir.setReturnValue(BehaviorBuilder.create(instance ->
                instance.group(
                        instance.absent(MemoryModuleType.ATTACK_TARGET),
                        instance.registered(MemoryModuleType.CANT_REACH_WALK_TARGET_SINCE)
                ).apply(instance, (attackTarget, cantReachSince) ->
                        (level, mob, timestamp) -> {
                            LivingEntity hateEntity = HateUtil.getClosestHateEntity(level, mob);
                            // This is the same player query as in the other hate mixins: within
                            // FOLLOW_RANGE of the eye position, excluding creative and spectator
                            // players and any player out of line of sight.
                            Player player = level.getNearestPlayer(mob.getX(), mob.getEyeY(), mob.getZ(),
                                    mob.getAttributeValue(Attributes.FOLLOW_RANGE),
                                    (playerEntity) -> EntitySelector.NO_CREATIVE_OR_SPECTATOR.test(playerEntity) &&
                                            mob.getSensing().hasLineOfSight(playerEntity)
                            );
                            // If any clause fails, control drops to the vanilla path below, which
                            // tests canAttackPredicate again.
                            if (hateEntity != null && player == null &&
                                    mob.canAttack(hateEntity) && canAttackPredicate.test(level, mob)
                            ) {
                                attackTarget.set(hateEntity);
                                // Clearing the cant-reach timestamp stops a stale value left by a
                                // previous target from making the stop behavior's 200-tick tired
                                // check drop the new target at once.
                                cantReachSince.erase();
                                return true;
                            } else if (!canAttackPredicate.test(level, mob)) {
                                return false;
                            } else {
                                // An empty Optional and an entity the mob cannot attack both end
                                // with false and leave the memories untouched.
                                Optional<? extends LivingEntity> target = targetFinderFunction.get(level, mob);
                                if (target.isEmpty()) {
                                    return false;
                                } else {
                                    LivingEntity targetEntity = target.get();
                                    if (!mob.canAttack(targetEntity)) {
                                        return false;
                                    } else {
                                        attackTarget.set(targetEntity);
                                        cantReachSince.erase();
                                        return true;
                                    }
                                }
                            }
                        }
                )
        ));
    }
}
