// Stand-in for Minecraft's SignBlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SignBlockEntity extends BlockEntity {
    /**
     * Has no back text, unlike Minecraft.
     */
    private final SignText frontText = new SignText();
    public SignBlockEntity(BlockPos pos, BlockState state) { super(pos, state); }
    public SignText getFrontText() { return frontText; }
}
