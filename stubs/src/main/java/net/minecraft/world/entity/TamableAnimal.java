// Stand-in for Minecraft's TamableAnimal.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class TamableAnimal extends Animal {
    private LivingEntity owner;
    public TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }
    public LivingEntity getOwner() { return owner; }
    public void setOwner(LivingEntity owner) { this.owner = owner; }

    /** Far from its owner (over 12 blocks), an animal tries to teleport to it. */
    public boolean shouldTryTeleportToOwner() { return owner != null && distanceToSqr(owner) >= 144.0; }

    public void tryToTeleportToOwner() {
        if (owner != null) {
            setPos(owner.getX(), owner.getY(), owner.getZ());
        }
    }
}
