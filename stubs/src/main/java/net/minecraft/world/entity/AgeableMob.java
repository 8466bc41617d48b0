// Stand-in for Minecraft's AgeableMob.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class AgeableMob extends PathfinderMob {
    private boolean baby;
    public AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }
    /**
     * This is always false here, because nothing sets baby.
     */
    public boolean isBaby() { return baby; }
}
