// Stand-in for Minecraft's LocalMobCapCalculator, holding only what this project calls or targets.
package net.minecraft.world.level;

import net.minecraft.server.level.ChunkMap;

public class LocalMobCapCalculator {
    private final ChunkMap chunkMap;

    public LocalMobCapCalculator(ChunkMap chunkMap) {
        this.chunkMap = chunkMap;
    }
}
