// Stand-in for Minecraft's DistanceManager.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.chunk.LevelChunk;

public class DistanceManager {
    private final ChunkMap chunkMap;
    public DistanceManager(ChunkMap chunkMap) { this.chunkMap = chunkMap; }

    /**
     * Only chunks players stand in count, not Minecraft's radius around players.
     */
    public int getNaturalSpawnChunkCount() {
        List<LevelChunk> chunks = new ArrayList<>();
        chunkMap.collectSpawningChunks(chunks);
        return chunks.size();
    }
}
