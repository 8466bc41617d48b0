// Stand-in for Minecraft's ServerChunkCache.
package net.minecraft.server.level;

import java.util.function.Consumer;

import net.minecraft.world.level.chunk.LevelChunk;

/** The chunks around each player, made on demand. */
public class ServerChunkCache {
    private final ServerLevel level;
    public final ChunkMap chunkMap;
    public final DistanceManager distanceManager;

    public ServerChunkCache(ServerLevel level) {
        this.level = level;
        this.chunkMap = new ChunkMap(level);
        this.distanceManager = new DistanceManager(chunkMap);
    }

    public ServerLevel getLevel() { return level; }

    /**
     * Builds a fresh chunk on every call, where Minecraft hands over the loaded one.
     */
    public void getFullChunk(long pos, Consumer<LevelChunk> consumer) {
        consumer.accept(new LevelChunk((int) pos, (int) (pos >> 32)));
    }
}
