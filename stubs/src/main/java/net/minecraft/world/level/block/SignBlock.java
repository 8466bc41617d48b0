// Stand-in for Minecraft's SignBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Has no waterlogged state or sign entity in this stub, unlike Minecraft.
 */
public class SignBlock extends Block {
    public SignBlock(BlockBehaviour.Properties properties) { super(properties); }
}
