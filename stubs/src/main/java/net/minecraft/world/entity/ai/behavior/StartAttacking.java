// Stand-in for Minecraft's StartAttacking.
package net.minecraft.world.entity.ai.behavior;

import java.util.Optional;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.behavior.declarative.BehaviorBuilder;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public final class StartAttacking {
    private StartAttacking() {}

    /** Sets the attack target to what the finder gives, while none is set. */
    public static <E extends Mob> BehaviorControl<E> create(StartAttackingCondition<E> canAttack, TargetFinder<E> targetFinder) {
        return BehaviorBuilder.create(instance -> instance.group(
                instance.absent(MemoryModuleType.ATTACK_TARGET),
                instance.registered(MemoryModuleType.CANT_REACH_WALK_TARGET_SINCE)
        ).apply(instance, (attackTarget, cantReachSince) -> (level, mob, timestamp) -> {
            if (!canAttack.test(level, mob)) {
                return false;
            }
            Optional<? extends LivingEntity> target = targetFinder.get(level, mob);
            if (target.isEmpty() || !mob.canAttack(target.get())) {
                return false;
            }
            attackTarget.set(target.get());
            cantReachSince.erase();
            return true;
        }));
    }

    @FunctionalInterface
    public interface StartAttackingCondition<E> {
        boolean test(ServerLevel level, E entity);
    }

    @FunctionalInterface
    public interface TargetFinder<E> {
        Optional<? extends LivingEntity> get(ServerLevel level, E entity);
    }
}
