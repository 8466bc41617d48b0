// Stand-in for Minecraft's LocalMobCapCalculator.
package net.minecraft.world.level;

import net.minecraft.server.level.ChunkMap;

public class LocalMobCapCalculator {
    private final ChunkMap chunkMap;
    public LocalMobCapCalculator(ChunkMap chunkMap) { this.chunkMap = chunkMap; }
}
