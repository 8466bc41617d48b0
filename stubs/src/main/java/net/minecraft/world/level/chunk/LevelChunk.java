// Stand-in for Minecraft's LevelChunk.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;

/**
 * Holds only its position, with no blocks.
 */
public class LevelChunk {
    private final ChunkPos pos;

    public LevelChunk(int x, int z) { this.pos = new ChunkPos(x, z); }

    public ChunkPos getPos() { return pos; }
}
