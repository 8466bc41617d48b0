// Stand-in for Minecraft's BiomeManager.
package net.minecraft.world.level.biome;

public class BiomeManager {
    private final long biomeZoomSeed;

    /**
     * This stub ignores the biome source, which Minecraft keeps.
     */
    public BiomeManager(NoiseBiomeSource noiseBiomeSource, long seed) { this.biomeZoomSeed = seed; }

    public long getBiomeZoomSeed() { return biomeZoomSeed; }

    public interface NoiseBiomeSource {
    }
}
