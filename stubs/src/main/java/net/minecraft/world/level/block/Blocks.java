// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.FluidState;

public final class Blocks {
    /**
     * Only strength, light level and fluid take effect in this stub, while Minecraft's blocks also
     * carry sounds, map colours, loot and collision settings, which these lack.
     */
    public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.of().noCollision()));
    public static final Block STONE = register("stone", new Block(BlockBehaviour.Properties.of().strength(1.5F, 6.0F)));
    public static final Block DIRT = register("dirt", new Block(BlockBehaviour.Properties.of().strength(0.5F)));
    public static final Block FARMLAND = register("farmland", new FarmlandBlock(BlockBehaviour.Properties.of().strength(0.6F)));
    public static final Block OAK_SIGN = register("oak_sign", new SignBlock(BlockBehaviour.Properties.of().noCollision().strength(1.0F)));
    public static final Block BELL = register("bell", new Block(BlockBehaviour.Properties.of().strength(5.0F)));
    public static final Block SNOW = register("snow", new Block(BlockBehaviour.Properties.of().strength(0.1F)));
    public static final Block WATER = register("water", new LiquidBlock(BlockBehaviour.Properties.of().noCollision().strength(100.0F).fluid(FluidState.WATER)));
    public static final Block LAVA = register("lava", new LiquidBlock(BlockBehaviour.Properties.of().noCollision().strength(100.0F).fluid(FluidState.LAVA)));
    public static final Block COBBLESTONE = register("cobblestone", new Block(BlockBehaviour.Properties.of().strength(2.0F, 6.0F)));
    public static final Block COBBLED_DEEPSLATE = register("cobbled_deepslate", new Block(BlockBehaviour.Properties.of().strength(3.5F, 6.0F)));
    public static final Block OAK_LEAVES = register("oak_leaves", new Block(BlockBehaviour.Properties.of().strength(0.2F)));
    public static final Block OAK_DOOR = register("oak_door", new Block(BlockBehaviour.Properties.of().strength(3.0F)));
    public static final Block NETHER_PORTAL = register("nether_portal", new Block(BlockBehaviour.Properties.of().noCollision().strength(-1.0F).lightLevel(state -> 11)));
    public static final Block SMOOTH_SANDSTONE = register("smooth_sandstone", new Block(BlockBehaviour.Properties.of().strength(2.0F, 6.0F)));
    public static final Block CHERRY_LOG = register("cherry_log", new Block(BlockBehaviour.Properties.of().strength(2.0F)));
    public static final Block OAK_WOOD = register("oak_wood", new Block(BlockBehaviour.Properties.of().strength(2.0F)));
    public static final Block MUD = register("mud", new Block(BlockBehaviour.Properties.of().strength(0.5F)));
    public static final Block JUNGLE_WOOD = register("jungle_wood", new Block(BlockBehaviour.Properties.of().strength(2.0F)));
    public static final Block BLUE_ICE = register("blue_ice", new Block(BlockBehaviour.Properties.of().strength(2.8F)));
    public static final Block CLAY = register("clay", new Block(BlockBehaviour.Properties.of().strength(0.6F)));
    public static final Block SPRUCE_WOOD = register("spruce_wood", new Block(BlockBehaviour.Properties.of().strength(2.0F)));
    public static final Block CHERRY_WOOD = register("cherry_wood", new Block(BlockBehaviour.Properties.of().strength(2.0F)));
    public static final Block MOSS_BLOCK = register("moss_block", new Block(BlockBehaviour.Properties.of().strength(0.1F)));
    public static final Block PALE_MOSS_BLOCK = register("pale_moss_block", new Block(BlockBehaviour.Properties.of().strength(0.1F)));
    public static final Block CHISELED_SULFUR = register("chiseled_sulfur", new Block(BlockBehaviour.Properties.of().strength(1.5F, 6.0F)));
    private Blocks() {}
    private static Block register(String name, Block block) { return Registry.register(BuiltInRegistries.BLOCK, name, block); }
}
