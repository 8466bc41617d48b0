// Stand-in for Minecraft's LocalMobCapCalculator.
package net.minecraft.world.level;

import net.minecraft.server.level.ChunkMap;

/**
 * This stub ignores the chunk map and keeps no per-player counts, unlike Minecraft.
 */
public class LocalMobCapCalculator {
    public LocalMobCapCalculator(ChunkMap chunkMap) {}
}
