// Stand-in for Minecraft's StopAttackingIfTargetInvalid.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.behavior.declarative.BehaviorBuilder;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public final class StopAttackingIfTargetInvalid {
    private StopAttackingIfTargetInvalid() {}

    /** Forgets the attack target once it can no longer be attacked or is in another level. */
    public static <E extends Mob> BehaviorControl<E> create(StopAttackCondition stopAttackingWhen,
                                                           TargetErasedCallback<E> onTargetErased,
                                                           boolean canGrowTiredOfTryingToReachTarget) {
        return BehaviorBuilder.create(instance -> instance.group(
                instance.present(MemoryModuleType.ATTACK_TARGET),
                instance.registered(MemoryModuleType.CANT_REACH_WALK_TARGET_SINCE)
        ).apply(instance, (attackTarget, cantReachSince) -> (level, mob, timestamp) -> {
            LivingEntity target = instance.get(attackTarget);
            // This stub never reads canGrowTiredOfTryingToReachTarget. Minecraft also drops the
            // target when that flag is set and the target has stayed unreachable too long.
            if (!mob.canAttack(target) || !target.isAlive() || target.level() != mob.level()
                    || stopAttackingWhen.test(level, target)) {
                onTargetErased.accept(level, mob, target);
                attackTarget.erase();
            }
            return true;
        }));
    }

    @FunctionalInterface
    public interface StopAttackCondition {
        boolean test(ServerLevel level, LivingEntity target);
    }

    @FunctionalInterface
    public interface TargetErasedCallback<E> {
        void accept(ServerLevel level, E entity, LivingEntity target);
    }
}
