/*
 * Picks the precipitation for a block: levels that cannot have weather keep the biome's own
 * result, while others let a scoreboard override replace it unless that override is NONE, so the
 * override can only add rain or snow.
 */
package com.github.lorritra.bordersurvivalmod.utils;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biome.Precipitation;

public class BiomeUtil {
    public static Precipitation getPrecipitationAt(Biome biome, Level level, BlockPos blockpos, int seaLevel) {
        if (!level.canHaveWeather())
            return biome.getPrecipitationAt(blockpos, seaLevel);
        Precipitation precipitation = ScoreboardUtil.getPrecipitation(level.getScoreboard());
        if (precipitation != Precipitation.NONE)
            return precipitation;
        return biome.getPrecipitationAt(blockpos, seaLevel);
    }
}
