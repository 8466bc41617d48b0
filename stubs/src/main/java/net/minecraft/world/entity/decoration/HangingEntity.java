// Stand-in for Minecraft's HangingEntity.
package net.minecraft.world.entity.decoration;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** Paintings and item frames: they drop off when they stop fitting where they hang. */
public class HangingEntity extends Entity {
    public HangingEntity(EntityType<? extends HangingEntity> type, Level level) { super(type, level); }

    /** The border counts as a collision: outside it the entity cannot hang. */
    public boolean hasLevelCollision() { return !level().noBorderCollision(this, getBoundingBox()); }
    public boolean survives() { return !hasLevelCollision(); }

    @Override
    public void tick() {
        super.tick();
        if (!survives()) {
            discard();
        }
    }
}
