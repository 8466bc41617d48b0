// Stand-in for Minecraft's BlockStateModelSet.
package net.minecraft.client.renderer.block;

import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockState;

public class BlockStateModelSet {
    /** The block's own texture, named by its id. */
    public Material.Baked getParticleMaterial(BlockState state) {
        return new Material.Baked("block/" + BuiltInRegistries.BLOCK.getKey(state.getBlock()).getPath());
    }
}
