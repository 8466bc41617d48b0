// Stand-in for Minecraft's LargeFireball, the ghast's.
package net.minecraft.world.entity.projectile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;

public class LargeFireball extends Projectile {
    public LargeFireball(EntityType<? extends LargeFireball> type, Level level) { super(type, level); }

    /** Explodes where it hits; the blast breaks blocks only while mobGriefing is on. */
    public void onHit() {
        if (level() instanceof ServerLevel serverLevel) {
            serverLevel.explode(this, getX(), getY(), getZ(), 1.0F, serverLevel.getGameRules().get(GameRules.MOB_GRIEFING));
            discard();
        }
    }
}
