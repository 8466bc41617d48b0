// Stand-in for Minecraft's NaturalSpawner.
package net.minecraft.world.level;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.chunk.LevelChunk;

/** Spawns a category's mobs in a chunk while the category is under its cap. */
public final class NaturalSpawner {
    private NaturalSpawner() {}

    /**
     * Here chunkGetter and calculator are ignored, so canSpawn checks only the global cap and not
     * Minecraft's per-player local cap.
     */
    public static SpawnState createState(int spawnableChunkCount, Iterable<Entity> entities, ChunkGetter chunkGetter,
                                         LocalMobCapCalculator calculator) {
        Map<MobCategory, Integer> counts = new EnumMap<>(MobCategory.class);
        for (Entity entity : entities) {
            counts.merge(entity.getType().getCategory(), 1, Integer::sum);
        }
        return new SpawnState(spawnableChunkCount, counts);
    }

    /** One group of zombies at the chunk's centre, as large as a zombie's cluster size allows. */
    public static void spawnCategoryForChunk(MobCategory category, ServerLevel level, LevelChunk chunk,
                                             SpawnPredicate filter, AfterSpawnCallback callback) {
        // Other categories spawn nothing here, whereas Minecraft spawns every category, choosing
        // mob types from the biome and random positions.
        if (category != MobCategory.MONSTER) {
            return;
        }
        BlockPos pos = new BlockPos(chunk.getPos().getMinBlockX() + 8, 64, chunk.getPos().getMinBlockZ() + 8);
        Mob probe = EntityTypes.ZOMBIE.create(level, EntitySpawnReason.NATURAL);
        int cluster = probe.getMaxSpawnClusterSize();
        for (int i = 0; i < cluster; i++) {
            if (!filter.test(EntityTypes.ZOMBIE, pos, chunk) || !Monster.isDarkEnoughToSpawn(level, pos, level.getRandom())) {
                return;
            }
            Mob mob = EntityTypes.ZOMBIE.spawn(level, pos, EntitySpawnReason.NATURAL);
            callback.run(mob, chunk);
        }
    }

    public static final class SpawnState {
        private final int spawnableChunkCount;
        private final Map<MobCategory, Integer> counts;

        SpawnState(int spawnableChunkCount, Map<MobCategory, Integer> counts) {
            this.spawnableChunkCount = spawnableChunkCount;
            this.counts = counts;
        }

        public boolean canSpawn(EntityType<?> type, BlockPos pos, LevelChunk chunk) {
            MobCategory category = type.getCategory();
            return counts.getOrDefault(category, 0) < category.getMaxInstancesPerChunk() * spawnableChunkCount;
        }

        public void afterSpawn(Mob mob, LevelChunk chunk) { counts.merge(mob.getType().getCategory(), 1, Integer::sum); }
    }

    @FunctionalInterface
    public interface ChunkGetter {
        void query(long pos, Consumer<LevelChunk> consumer);
    }

    @FunctionalInterface
    public interface SpawnPredicate {
        boolean test(EntityType<?> type, BlockPos pos, LevelChunk chunk);
    }

    @FunctionalInterface
    public interface AfterSpawnCallback {
        void run(Mob mob, LevelChunk chunk);
    }
}
