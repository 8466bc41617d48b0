// Stand-in for Minecraft's LiquidBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** Water and (flowing) lava; lava touching water hardens to cobblestone. */
public class LiquidBlock extends Block {
    public LiquidBlock(BlockBehaviour.Properties properties) { super(properties); }

    @Override
    protected BlockState updateShape(BlockState state, Level level, BlockPos pos, Direction directionToNeighbour,
                                     BlockPos neighbourPos, BlockState neighbourState) {
        // Liquids never flow here, unlike Minecraft.
        return shouldSpreadLiquid(level, pos, state) ? state : level.getBlockState(pos);
    }

    private boolean shouldSpreadLiquid(Level level, BlockPos pos, BlockState state) {
        if (this == Blocks.LAVA) {
            for (Direction direction : Direction.values()) {
                if (direction != Direction.DOWN && level.getBlockState(pos.relative(direction)).is(Blocks.WATER)) {
                    // This stub always makes cobblestone here, while Minecraft turns a lava source
                    // block into obsidian.
                    level.setBlockAndUpdate(pos, Blocks.COBBLESTONE.defaultBlockState());
                    return false;
                }
            }
        }
        return true;
    }
}
