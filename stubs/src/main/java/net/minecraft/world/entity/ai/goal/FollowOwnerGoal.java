// Stand-in for Minecraft's FollowOwnerGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class FollowOwnerGoal extends Goal {
    private final TamableAnimal tamable;
    private LivingEntity owner;
    public FollowOwnerGoal(TamableAnimal tamable) { this.tamable = tamable; }

    /** Starts when the owner is 10 or more blocks away. */
    @Override
    public boolean canUse() {
        LivingEntity owner = this.tamable.getOwner();
        // Omits Minecraft's checks for a sitting, riding or leashed animal and a spectator owner.
        if (owner == null || this.tamable.distanceToSqr(owner) < 100.0) {
            return false;
        }
        this.owner = owner;
        return true;
    }

    @Override
    public void tick() {
        if (this.tamable.shouldTryTeleportToOwner()) {
            this.tamable.tryToTeleportToOwner();
        } else {
            this.tamable.getNavigation().moveTo(this.owner, 1.0);
        }
    }
}
