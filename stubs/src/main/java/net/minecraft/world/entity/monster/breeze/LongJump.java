// Stand-in for Minecraft's LongJump.
package net.minecraft.world.entity.monster.breeze;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

/** The breeze's long jump toward its attack target. */
public class LongJump {
    /** The jump starts only while the breeze has a target within its aggro range. */
    public boolean checkExtraStartConditions(ServerLevel level, Breeze breeze) {
        LivingEntity target = breeze.getTarget();
        return target != null && !outOfAggroRange(breeze, target);
    }

    private static boolean outOfAggroRange(Breeze breeze, LivingEntity attackTarget) {
        return !attackTarget.closerThan(breeze, 24.0);
    }
}
