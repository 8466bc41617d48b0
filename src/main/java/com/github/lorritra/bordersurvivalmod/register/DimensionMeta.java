/*
 * Maps each extra dimension to its fixed settings and answers per-level questions from that table.
 * The settings are seed, portal and shape blocks, point-of-interest key, scoreboard prefix and
 * colours. The static block at the end fills two maps through put: one keyed by level key and one
 * by the level id string, and every lookup in this file reads the string map. Scoreboard helpers
 * build holder names from the dimension's prefix, and fall back to fixed shared names for the
 * overworld, nether, end or any level without an entry. Origin coordinates are kept as three
 * scores under the maintainer objective.
 */
package com.github.lorritra.bordersurvivalmod.register;

import com.github.lorritra.bordersurvivalmod.BsvMod;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Immutable settings for one extra dimension. Because this is a record, equals and hashCode
 * compare the rgb array by reference, not by its contents.
 */
public record DimensionMeta(
        long seed,
        Block portalBlock,
        Block shapeBlock,
        ResourceKey<PoiType> poi,
        String scorePrefix,
        ChatFormatting primaryColor,
        float[] rgb)
{
    /**
     * Maps a level key to its settings; put keeps it in step with the map below.
     */
    public static Map<ResourceKey<Level>, DimensionMeta> DIMENSION_META = new HashMap<>();
    /**
     * Holds the same entries keyed by the full id string, such as minecraft:sea_village; every
     * lookup below reads this map.
     */
    public static Map<String, DimensionMeta> DIMENSION_METAS = new HashMap<>();

    /**
     * Writes both maps so they stay in step; a repeated key replaces the earlier entry in each.
     */
    public static void put(ResourceKey<Level> dimensionKey, DimensionMeta dimensionMeta) {
        DIMENSION_META.put(dimensionKey, dimensionMeta);
        DIMENSION_METAS.put(dimensionKey.identifier().toString(), dimensionMeta);
    }

    /**
     * This list is matched against the id path only, so the namespace is ignored: a level whose
     * path is overworld counts as main under any namespace.
     */
    public static final String[] MAIN_DIMENSION_NAMES = new String[] {
            "overworld",
            "the_nether",
            "the_end"
    };

    /**
     * Holds the main list minus the overworld, matched by path in the same way.
     */
    public static final String[] SECOND_DIMENSION_NAMES = new String[]{
            "the_nether",
            "the_end"
    };

    public static boolean isMain(Level level) {
        return ArrayUtils.contains(MAIN_DIMENSION_NAMES, level.dimension().identifier().getPath());
    }

    public static boolean isSecond(Level level) {
        return ArrayUtils.contains(SECOND_DIMENSION_NAMES, level.dimension().identifier().getPath());
    }

    /**
     * True only for levels with an entry in the table; the static block adds none of the three
     * vanilla dimensions.
     */
    public static boolean isExt(Level level) {
        return DIMENSION_METAS.containsKey(level.dimension().identifier().toString());
    }

    /**
     * Checks whether the running server has a loaded level with this id by comparing id strings
     * across every level. Before the server field is set, nothing counts as valid.
     */
    public static boolean isValidLevel(ResourceKey<Level> dimension) {
        if (BsvMod.server == null) {
            return false;
        }
        for (ServerLevel level : BsvMod.server.getAllLevels()) {
            if (level.dimension().identifier().toString().equals(dimension.identifier().toString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null for levels without an entry, including the main dimensions.
     */
    public static DimensionMeta get(Level level) {
        return DIMENSION_METAS.get(level.dimension().identifier().toString());
    }

    public static DimensionMeta getByKey(ResourceKey<Level> dimensionKey) {
        return DIMENSION_METAS.get(dimensionKey.identifier().toString());
    }

    /**
     * For a tracked extra dimension, rebuilds the origin from three scores named prefix plus X, Y
     * and Z under the maintainer objective; for sea village these are seaVillageX, seaVillageY and
     * seaVillageZ. Main dimensions and levels without an entry get the level's respawn position
     * instead.
     */
    public static BlockPos getOrigin(Level level) {
        String prefix = getScorePrefix(level);
        if (prefix == null) {
            return level.getRespawnData().pos();
        }

        Scoreboard scoreboard = level.getScoreboard();
        Objective maintainerObj = scoreboard.getObjective("maintainer");

        // getOrCreatePlayerScore adds a score that does not exist yet, so an origin that was never
        // stored reads back as zero on that axis.
        int x = scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(prefix + "X"), maintainerObj).get();
        int y = scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(prefix + "Y"), maintainerObj).get();
        int z = scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(prefix + "Z"), maintainerObj).get();
        return new BlockPos(x, y, z);
    }

    /**
     * Stores the three coordinates under the same holder names that getOrigin reads, then returns
     * pos. When there is no prefix, nothing is written and the respawn position comes back
     * instead.
     */
    public static BlockPos setOrigin(Level level, BlockPos pos) {
        String prefix = getScorePrefix(level);
        if (prefix == null) {
            return level.getRespawnData().pos();
        }

        Scoreboard scoreboard = level.getScoreboard();
        Objective maintainerObj = scoreboard.getObjective("maintainer");

        scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(prefix + "X"), maintainerObj).set(pos.getX());
        scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(prefix + "Y"), maintainerObj).set(pos.getY());
        scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(prefix + "Z"), maintainerObj).set(pos.getZ());
        return pos;
    }

    /**
     * The score helpers below all follow one rule: with a prefix, the holder is prefix plus a
     * suffix; without one, it is a fixed shared name. For example, the overworld gives borderSize,
     * sea village gives seaVillageSize and cherry plain gives cherryPlainSize.
     */
    public static ScoreHolder getSizeScore(Level level) {
        String scorePrefix = getScorePrefix(level);
        return scorePrefix != null ? ScoreHolder.forNameOnly(scorePrefix + "Size") : ScoreHolder.forNameOnly("borderSize");
    }

    public static ScoreHolder getColorScore(Level level) {
        String scorePrefix = getScorePrefix(level);
        return scorePrefix != null ? ScoreHolder.forNameOnly(scorePrefix + "Color") : ScoreHolder.forNameOnly("borderColor");
    }

    public static ScoreHolder getMaintainerScore(Level level) {
        String scorePrefix = getScorePrefix(level);
        return scorePrefix != null ? ScoreHolder.forNameOnly(scorePrefix + "Maintainer") : ScoreHolder.forNameOnly("maintainer");
    }

    public static ScoreHolder getMaintainerCDScore(Level level) {
        String scorePrefix = getScorePrefix(level);
        return scorePrefix != null ? ScoreHolder.forNameOnly(scorePrefix + "MaintainerCD") : ScoreHolder.forNameOnly("maintainerCD");
    }

    public static ScoreHolder getHateYScore(Level level) {
        String scorePrefix = getScorePrefix(level);
        return scorePrefix != null ? ScoreHolder.forNameOnly(scorePrefix + "HateY") : ScoreHolder.forNameOnly("hateY");
    }

    public static ScoreHolder getCavesScore(Level level) {
        String scorePrefix = getScorePrefix(level);
        return scorePrefix != null ? ScoreHolder.forNameOnly(scorePrefix + "Caves") : ScoreHolder.forNameOnly("caves");
    }

    /**
     * Null means the shared names are used. isMain is checked first, so main dimensions get null
     * even if the table held an entry for them, and any level without an entry gets null as well.
     */
    private static String getScorePrefix(Level level) {
        if (isMain(level)) {
            return null;
        } else {
            DimensionMeta dimensionMeta = DIMENSION_METAS.get(level.dimension().identifier().toString());
            return dimensionMeta != null ? dimensionMeta.scorePrefix() : null;
        }
    }

    /**
     * Vanilla dimensions get hard-coded colours chosen by path alone. Other levels use their
     * entry's colour, and levels without an entry fall back to white.
     */
    public static ChatFormatting getPrimaryColor(Level level) {
        String path = level.dimension().identifier().getPath();
        if (path.equals("overworld")) {
            return ChatFormatting.GREEN;
        } else if (path.equals("the_nether")) {
            return ChatFormatting.DARK_RED;
        } else if (path.equals("the_end")) {
            return ChatFormatting.DARK_PURPLE;
        } else {
            DimensionMeta dimensionMeta = DIMENSION_METAS.get(level.dimension().identifier().toString());
            return dimensionMeta != null ? dimensionMeta.primaryColor() : ChatFormatting.WHITE;
        }
    }

    static {
        // Runs once at class initialization; referencing BsvBlocks and BsvPoiTypes here
        // initializes those classes first if they are not already. Each entry gives seed, portal
        // block, shapeBlock, point-of-interest key, score prefix, chat colour and an RGB triple
        // whose listed components all lie between 0 and 1.
        put(
                BsvLevels.SEA_VILLAGE,
                new DimensionMeta(
                        6646187150092009618L,
                        BsvBlocks.SEA_VILLAGE_PORTAL,
                        Blocks.SMOOTH_SANDSTONE,
                        BsvPoiTypes.SEA_VILLAGE_PORTAL,
                        "seaVillage",
                        ChatFormatting.YELLOW,
                        new float[]{0.991701F, 1.0F, 0.713693F}));

        put(
                BsvLevels.CHERRY_PLAIN,
                new DimensionMeta(
                        -3302264426769406496L,
                        BsvBlocks.CHERRY_PLAIN_PORTAL,
                        Blocks.CHERRY_LOG,
                        BsvPoiTypes.CHERRY_PLAIN_PORTAL,
                        "cherryPlain",
                        ChatFormatting.LIGHT_PURPLE,
                        new float[]{1.0F, 0.612766F, 0.965957F}));

        // Shares its seed with cherry plain above.
        put(
                BsvLevels.VERDANT_LAKE,
                new DimensionMeta(
                        -3302264426769406496L,
                        BsvBlocks.VERDANT_LAKE_PORTAL,
                        Blocks.OAK_WOOD,
                        BsvPoiTypes.VERDANT_LAKE_PORTAL,
                        "verdantLake",
                        ChatFormatting.GREEN,
                        new float[]{0.449782F, 1.0F, 0.484716F}));

        put(
                BsvLevels.SWAMP_SAVANNA,
                new DimensionMeta(
                        204069358115225617L,
                        BsvBlocks.SWAMP_SAVANNA_PORTAL,
                        Blocks.MUD,
                        BsvPoiTypes.SWAMP_SAVANNA_PORTAL,
                        "swampSavanna",
                        ChatFormatting.DARK_AQUA,
                        new float[]{0.050314F, 1.0F, 0.861635F}));

        put(
                BsvLevels.JUNGLE_ISLAND,
                new DimensionMeta(
                        -2148953923200738886L,
                        BsvBlocks.JUNGLE_ISLAND_PORTAL,
                        Blocks.JUNGLE_WOOD,
                        BsvPoiTypes.JUNGLE_ISLAND_PORTAL,
                        "jungleIsland",
                        ChatFormatting.GREEN,
                        new float[]{0.720524F, 1.0F, 0.331878F}));

        // The score prefix is icebregs as written, so this dimension's holders are icebregsSize,
        // icebregsX and so on. Changing the prefix would point the code at different scores.
        put(
                BsvLevels.ICEBERGS,
                new DimensionMeta(
                        -5436970650128344335L,
                        BsvBlocks.ICEBERGS_PORTAL,
                        Blocks.BLUE_ICE,
                        BsvPoiTypes.ICEBERGS_PORTAL,
                        "icebregs",
                        ChatFormatting.AQUA,
                        new float[]{0.268775F, 0.632411F, 1.0F}));

        put(
                BsvLevels.LUSH_ISLAND,
                new DimensionMeta(
                        20250408L,
                        BsvBlocks.LUSH_ISLAND_PORTAL,
                        Blocks.CLAY,
                        BsvPoiTypes.LUSH_ISLAND_PORTAL,
                        "lushIsland",
                        ChatFormatting.GREEN,
                        new float[]{1.0F, 1.0F, 1.0F}));

        put(
                BsvLevels.SPRUCE_ISLAND,
                new DimensionMeta(
                        20261208L,
                        BsvBlocks.SPRUCE_ISLAND_PORTAL,
                        Blocks.SPRUCE_WOOD,
                        BsvPoiTypes.SPRUCE_ISLAND_PORTAL,
                        "spruceIsland",
                        ChatFormatting.GOLD,
                        new float[]{1.0F, 0.76506F, 0.096386F}));

        // Uses the same rgb values as cherry plain, but in a separate array object.
        put(
                BsvLevels.CHERRY_VALLEY,
                new DimensionMeta(
                        2109840935737077278L,
                        BsvBlocks.CHERRY_VALLEY_PORTAL,
                        Blocks.CHERRY_WOOD,
                        BsvPoiTypes.CHERRY_VALLEY_PORTAL,
                        "cherryValley",
                        ChatFormatting.LIGHT_PURPLE,
                        new float[]{1.0F, 0.612766F, 0.965957F}));

        put(
                BsvLevels.LUSH_CAVES,
                new DimensionMeta(
                        -1017486949507411003L,
                        BsvBlocks.LUSH_CAVES_PORTAL,
                        Blocks.MOSS_BLOCK,
                        BsvPoiTypes.LUSH_CAVES_PORTAL,
                        "lushCaves",
                        ChatFormatting.DARK_GREEN,
                        new float[]{0.61236F, 1.0F, 0.252809F}));

        put(
                BsvLevels.PALE_ISLAND,
                new DimensionMeta(
                        666486848850440692L,
                        BsvBlocks.PALE_ISLAND_PORTAL,
                        Blocks.PALE_MOSS_BLOCK,
                        BsvPoiTypes.PALE_ISLAND_PORTAL,
                        "paleIsland",
                        ChatFormatting.WHITE,
                        new float[]{1.0F, 1.0F, 1.0F}));

        // This is the last entry. Lookups for a dimension added without a put here return null or
        // fall back to the shared score names.
        put(
                BsvLevels.SULFUR_CAVES,
                new DimensionMeta(
                        260616L,
                        BsvBlocks.SULFUR_CAVES_PORTAL,
                        Blocks.CHISELED_SULFUR,
                        BsvPoiTypes.SULFUR_CAVES_PORTAL,
                        "sulfurCaves",
                        ChatFormatting.YELLOW,
                        new float[]{0.955947F, 1.0F, 0.484581F}));
    }
}
