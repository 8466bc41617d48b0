/*
 * Creates and registers twelve portal blocks, all from the same portal properties. The fields are
 * filled by static initialisers, in declaration order, when the class first loads. Something must
 * therefore touch the class, as classLoad does, before these blocks are used. After that, the
 * constants are the registered instances that other code refers to.
 */
package com.github.lorritra.bordersurvivalmod.register;

import com.github.lorritra.bordersurvivalmod.block.CherryPlainPortalBlock;
import com.github.lorritra.bordersurvivalmod.block.CherryValleyPortalBlock;
import com.github.lorritra.bordersurvivalmod.block.IcebergsPortalBlock;
import com.github.lorritra.bordersurvivalmod.block.JungleIslandPortalBlock;
import com.github.lorritra.bordersurvivalmod.block.LushCavesPortalBlock;
import com.github.lorritra.bordersurvivalmod.block.LushIslandPortalBlock;
import com.github.lorritra.bordersurvivalmod.block.PaleIslandPortalBlock;
import com.github.lorritra.bordersurvivalmod.block.SeaVillagePortalBlock;
import com.github.lorritra.bordersurvivalmod.block.SpruceIslandPortalBlock;
import com.github.lorritra.bordersurvivalmod.block.SulfurCavesPortalBlock;
import com.github.lorritra.bordersurvivalmod.block.SwampSavannaPortalBlock;
import com.github.lorritra.bordersurvivalmod.block.VerdantLakePortalBlock;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BsvBlocks {
    /**
     * Calling this runs the static registrations below.
     */
    public static void classLoad() {}

    /**
     * Each constant is the instance that register returns, so it is the same object stored in the
     * block registry under its name. The order of these lines is the order of registration.
     */
    public static final Block SEA_VILLAGE_PORTAL = register("sea_village_portal", SeaVillagePortalBlock::new);
    public static final Block CHERRY_PLAIN_PORTAL = register("cherry_plain_portal", CherryPlainPortalBlock::new);
    public static final Block VERDANT_LAKE_PORTAL = register("verdant_lake_portal", VerdantLakePortalBlock::new);
    public static final Block SWAMP_SAVANNA_PORTAL = register("swamp_savanna_portal", SwampSavannaPortalBlock::new);
    public static final Block JUNGLE_ISLAND_PORTAL = register("jungle_island_portal", JungleIslandPortalBlock::new);
    public static final Block ICEBERGS_PORTAL = register("icebergs_portal", IcebergsPortalBlock::new);
    public static final Block LUSH_ISLAND_PORTAL = register("lush_island_portal", LushIslandPortalBlock::new);
    public static final Block SPRUCE_ISLAND_PORTAL = register("spruce_island_portal", SpruceIslandPortalBlock::new);
    public static final Block CHERRY_VALLEY_PORTAL = register("cherry_valley_portal", CherryValleyPortalBlock::new);
    public static final Block LUSH_CAVES_PORTAL = register("lush_caves_portal", LushCavesPortalBlock::new);
    public static final Block PALE_ISLAND_PORTAL = register("pale_island_portal", PaleIslandPortalBlock::new);
    public static final Block SULFUR_CAVES_PORTAL = register("sulfur_caves_portal", SulfurCavesPortalBlock::new);

    /**
     * Like a nether portal: no collision, unbreakable, light level 11. The bare name takes the
     * default "minecraft" namespace.
     */
    public static Block register(String name, Function<BlockBehaviour.Properties, Block> factory) {
        // The factory gets a new Properties object on each call, so no two blocks share one. The
        // lightLevel lambda ignores the state, so every state of the block gives the same light.
        return Registry.register(BuiltInRegistries.BLOCK, name,
                factory.apply(BlockBehaviour.Properties.of().noCollision().strength(-1.0F).lightLevel(state -> 11)));
    }
}
