// Stand-in for Minecraft's Ravager.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gamerules.GameRules;

public class Ravager extends Monster {
    public Ravager(EntityType<? extends Ravager> type, Level level) { super(type, level); }

    /** Walks through leaves next to it, breaking them, only while mobGriefing is on. */
    public void aiStep() {
        if (level() instanceof ServerLevel serverLevel && serverLevel.getGameRules().get(GameRules.MOB_GRIEFING)) {
            BlockPos at = blockPosition();
            for (BlockPos pos : new BlockPos[]{at.offset(1, 0, 0), at.offset(-1, 0, 0), at.offset(0, 0, 1), at.offset(0, 0, -1)}) {
                // Only oak leaves count here; Minecraft's ravager breaks any leaves it collides
                // with.
                if (serverLevel.getBlockState(pos).is(Blocks.OAK_LEAVES)) {
                    serverLevel.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
                }
            }
        }
    }
}
