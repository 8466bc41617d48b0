// Stand-in for Minecraft's AbstractArrow.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

/** Arrows here do not fly: each tick counts toward despawning. */
public class AbstractArrow extends Projectile {
    public Pickup pickup = Pickup.DISALLOWED;
    private int life;
    public AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

    @Override
    public void tick() {
        super.tick();
        // Every tick counts here; Minecraft counts only ticks stuck in the ground.
        tickDespawn();
    }

    protected void tickDespawn() {
        this.life++;
        if (this.life >= 1200) {
            discard();
        }
    }

    public enum Pickup {
        DISALLOWED, ALLOWED
    }
}
