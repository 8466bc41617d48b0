// Stand-in for Minecraft's EnderMan.
package net.minecraft.world.entity.monster;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gamerules.GameRules;

/** Takes a block while it carries none and places it again, only while mobGriefing is on. */
public class EnderMan extends Monster {
    public BlockState carried;
    public EnderMan(EntityType<? extends EnderMan> type, Level level) { super(type, level); }

    public static class EndermanTakeBlockGoal extends Goal {
        private final EnderMan enderman;
        public EndermanTakeBlockGoal(EnderMan enderman) { this.enderman = enderman; }

        @Override
        public boolean canUse() {
            // Starts whenever these hold; Minecraft's goal also needs a random roll to pass.
            return enderman.carried == null && ((ServerLevel) enderman.level()).getGameRules().get(GameRules.MOB_GRIEFING);
        }
    }

    public static class EndermanLeaveBlockGoal extends Goal {
        private final EnderMan enderman;
        public EndermanLeaveBlockGoal(EnderMan enderman) { this.enderman = enderman; }

        @Override
        public boolean canUse() {
            return enderman.carried != null && ((ServerLevel) enderman.level()).getGameRules().get(GameRules.MOB_GRIEFING);
        }
    }
}
