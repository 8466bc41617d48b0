// Stand-in for Minecraft's BreakDoorGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gamerules.GameRules;

/** A mob breaks the door in front of it, only while mobGriefing is on. */
public class BreakDoorGoal extends Goal {
    protected final Mob mob;
    public BlockPos doorPos;
    public BreakDoorGoal(Mob mob) { this.mob = mob; }

    @Override
    public boolean canUse() {
        return ((ServerLevel) mob.level()).getGameRules().get(GameRules.MOB_GRIEFING)
                && doorPos != null && mob.level().getBlockState(doorPos).is(Blocks.OAK_DOOR);
    }
}
