// Stand-in for Minecraft's BiomeManager.
package net.minecraft.world.level.biome;

public class BiomeManager {
    private final NoiseBiomeSource noiseBiomeSource;
    private final long biomeZoomSeed;

    public BiomeManager(NoiseBiomeSource noiseBiomeSource, long seed) {
        this.noiseBiomeSource = noiseBiomeSource;
        this.biomeZoomSeed = seed;
    }

    public long getBiomeZoomSeed() { return biomeZoomSeed; }

    public interface NoiseBiomeSource {
    }
}
