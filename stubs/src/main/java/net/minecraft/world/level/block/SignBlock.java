// Stand-in for Minecraft's SignBlock, holding only what this project calls or targets.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class SignBlock extends Block {
    public SignBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
