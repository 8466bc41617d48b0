// Stand-in for Minecraft's LevelChunk.
package net.minecraft.world.level.chunk;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;

public class LevelChunk {
    private final ServerLevel level;
    private final ChunkPos pos;

    public LevelChunk(ServerLevel level, int x, int z) {
        this.level = level;
        this.pos = new ChunkPos(x, z);
    }

    public ChunkPos getPos() { return pos; }
    public ServerLevel getLevel() { return level; }
}
