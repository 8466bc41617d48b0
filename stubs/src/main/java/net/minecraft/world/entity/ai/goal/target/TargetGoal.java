// Stand-in for Minecraft's TargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.scores.Team;

public abstract class TargetGoal extends Goal {
    protected final Mob mob;
    protected LivingEntity targetMob;
    public TargetGoal(Mob mob) { this.mob = mob; }

    /** Goes on while the target lives, is on no shared team and is within the follow distance. */
    @Override
    public boolean canContinueToUse() {
        LivingEntity target = this.mob.getTarget();
        if (target == null) {
            target = this.targetMob;
        }
        if (target == null || !this.mob.canAttack(target)) {
            return false;
        }
        Team mobTeam = this.mob.getTeam();
        Team targetTeam = target.getTeam();
        if (mobTeam != null && targetTeam == mobTeam) {
            return false;
        }
        double within = this.getFollowDistance();
        if (this.mob.distanceToSqr(target) > within * within) {
            return false;
        }
        // Omits Minecraft's mustSee test, which drops a target left unseen for too many ticks.
        this.mob.setTarget(target);
        return true;
    }

    protected double getFollowDistance() { return this.mob.getAttributeValue(Attributes.FOLLOW_RANGE); }
}
