// Stand-in for Minecraft's Creeper.
package net.minecraft.world.entity.monster;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;

public class Creeper extends Monster {
    private int swellDir = -1;
    public Creeper(EntityType<? extends Creeper> type, Level level) { super(type, level); }
    public int getSwellDir() { return swellDir; }
    public void setSwellDir(int swellDir) { this.swellDir = swellDir; }

    /** Blows up; the blast breaks blocks only while mobGriefing is on. */
    public void explodeCreeper() {
        if (level() instanceof ServerLevel serverLevel) {
            // Radius is fixed at 3 here; Minecraft's creeper doubles it when charged.
            serverLevel.explode(this, getX(), getY(), getZ(), 3.0F, serverLevel.getGameRules().get(GameRules.MOB_GRIEFING));
            discard();
        }
    }
}
