// Stand-in for Minecraft's Biome.
package net.minecraft.world.level.biome;

import net.minecraft.core.BlockPos;

public class Biome {
    private final Precipitation precipitation;
    private final float temperature;

    public Biome(Precipitation precipitation, float temperature) {
        this.precipitation = precipitation;
        this.temperature = temperature;
    }

    /** Rain turns to snow where it is cold enough. */
    public Precipitation getPrecipitationAt(BlockPos pos, int seaLevel) {
        if (precipitation == Precipitation.NONE) {
            return Precipitation.NONE;
        }
        // This stub ignores pos and seaLevel, while Minecraft cools the temperature with height.
        return temperature < 0.15F ? Precipitation.SNOW : Precipitation.RAIN;
    }

    public enum Precipitation {
        NONE, RAIN, SNOW
    }
}
