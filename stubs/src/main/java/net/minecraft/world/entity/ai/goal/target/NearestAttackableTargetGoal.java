// Stand-in for Minecraft's NearestAttackableTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetType;
    protected LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType) {
        super(mob);
        this.targetType = targetType;
    }

    @Override
    public boolean canUse() {
        // Searches on every call, unlike Minecraft, which searches only on a random subset of
        // calls.
        findTarget();
        return target != null;
    }

    /** The nearest visible entity of the target type within the follow distance. */
    protected void findTarget() {
        double range = getFollowDistance();
        this.target = mob.level().getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(range),
                        e -> e != mob && mob.canAttack(e) && mob.getSensing().hasLineOfSight(e)
                                && !(e instanceof Player player && (player.isCreative() || player.isSpectator())))
                .stream().min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
    }

    @Override
    public void start() { mob.setTarget(target); }
}
