// Stand-in for Minecraft's ChunkMap.
package net.minecraft.server.level;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.world.level.chunk.LevelChunk;

public class ChunkMap {
    private final ServerLevel level;
    public ChunkMap(ServerLevel level) { this.level = level; }

    /** Spawning happens in each chunk that a non-spectator player stands in. */
    public void collectSpawningChunks(List<LevelChunk> output) {
        Set<List<Integer>> seen = new HashSet<>();
        for (ServerPlayer player : level.getPlayers(p -> !p.isSpectator())) {
            int x = player.getBlockX() >> 4;
            int z = player.getBlockZ() >> 4;
            if (seen.add(List.of(x, z))) {
                output.add(new LevelChunk(x, z));
            }
        }
    }
}
