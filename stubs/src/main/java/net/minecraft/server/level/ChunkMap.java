// Stand-in for Minecraft's ChunkMap.
package net.minecraft.server.level;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.LevelChunk;

public class ChunkMap {
    private final ServerLevel level;
    public ChunkMap(ServerLevel level) { this.level = level; }

    /** Spawning happens in each chunk that a non-spectator player stands in. */
    public void collectSpawningChunks(List<LevelChunk> output) {
        Set<ChunkPos> seen = new LinkedHashSet<>();
        for (ServerPlayer player : level.getPlayers(p -> !p.isSpectator())) {
            ChunkPos pos = new ChunkPos(player.getBlockX() >> 4, player.getBlockZ() >> 4);
            if (seen.stream().noneMatch(p -> p.x == pos.x && p.z == pos.z)) {
                seen.add(pos);
                output.add(new LevelChunk(level, pos.x, pos.z));
            }
        }
    }
}
