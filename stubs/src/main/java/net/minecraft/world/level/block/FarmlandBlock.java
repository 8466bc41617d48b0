// Stand-in for Minecraft's FarmlandBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gamerules.GameRules;

public class FarmlandBlock extends Block {
    public FarmlandBlock(BlockBehaviour.Properties properties) { super(properties); }

    /** A fall of more than half a block tramples the farmland to dirt; a mob needs mobGriefing. */
    @Override
    public void fallOn(Level level, BlockState state, BlockPos pos, Entity entity, double fallDistance) {
        if (level instanceof ServerLevel serverLevel && fallDistance > 0.5
                && (entity instanceof Player || serverLevel.getGameRules().get(GameRules.MOB_GRIEFING))) {
            level.setBlockAndUpdate(pos, Blocks.DIRT.defaultBlockState());
        }
        super.fallOn(level, state, pos, entity, fallDistance);
    }
}
