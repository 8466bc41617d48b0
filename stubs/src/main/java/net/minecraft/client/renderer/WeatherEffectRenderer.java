// Stand-in for Minecraft's WeatherEffectRenderer.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

/** Picks rain or snow for each column it draws around the camera. */
public class WeatherEffectRenderer {
    public Biome.Precipitation getPrecipitationAt(Level level, BlockPos pos) {
        if (!level.isRaining()) {
            return Biome.Precipitation.NONE;
        }
        Biome biome = level.getBiome(pos).value();
        return biome.getPrecipitationAt(pos, level.getSeaLevel());
    }
}
