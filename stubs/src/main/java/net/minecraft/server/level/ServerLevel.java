// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ServerScoreboard;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.gamerules.GameRules;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final PoiManager poiManager = new PoiManager();
    private final ServerChunkCache chunkSource = new ServerChunkCache(this);

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionType dimensionType, long seed) {
        super(dimension, dimensionType, false, seed);
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() { return server; }

    @Override
    public ServerScoreboard getScoreboard() { return server.getScoreboard(); }

    @Override
    public Difficulty getDifficulty() { return server.getDifficulty(); }

    @Override
    public ServerLevel getLevel() { return this; }
    public GameRules getGameRules() { return server.getGameRules(); }
    public PoiManager getPoiManager() { return poiManager; }
    public ServerChunkCache getChunkSource() { return chunkSource; }

    @Override
    public long getOverworldClockTime() { return server.overworld().dayTime; }
    public void setDayTime(long dayTime) { this.dayTime = dayTime; }
    public List<ServerPlayer> players() { return getPlayers(player -> true); }

    public List<ServerPlayer> getPlayers(Predicate<? super ServerPlayer> predicate) {
        List<ServerPlayer> result = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity instanceof ServerPlayer player && predicate.test(player)) {
                result.add(player);
            }
        }
        return result;
    }

    public Iterable<Entity> getAllEntities() { return getEntityList(); }

    public <T extends Entity> List<? extends T> getEntities(EntityTypeTest<Entity, T> test, Predicate<? super T> predicate) {
        List<T> result = new ArrayList<>();
        for (Entity entity : entities) {
            T cast = test.tryCast(entity);
            if (cast != null && predicate.test(cast)) {
                result.add(cast);
            }
        }
        return result;
    }

    @Override
    protected void onBlockStateChange(BlockPos pos, BlockState oldState, BlockState newState) {
        PoiTypes.forState(newState).ifPresentOrElse(type -> poiManager.add(pos, type), () -> poiManager.remove(pos));
    }

    /** Advances the clocks and the border, forms snow where it snows, and ticks every entity. */
    public void tick(BooleanSupplier haveTime) {
        gameTime++;
        getWorldBorder().tick(gameTime);
        if (getGameRules().get(GameRules.ADVANCE_TIME)) {
            dayTime++;
        }
        for (ServerPlayer player : players()) {
            // Minecraft picks a random column in each ticking chunk and works at its surface; this
            // stub tests only each player's own block position.
            tickPrecipitation(player.blockPosition());
        }
        for (Entity entity : getEntityList()) {
            if (!entity.isRemoved()) {
                // Minecraft ticks passengers through their vehicles and skips them here, while
                // this stub ticks every entity that is not removed, passengers included.
                entity.tick();
            }
        }
    }

    /** While it rains, an air block on snowy ground becomes snow. */
    public void tickPrecipitation(BlockPos pos) {
        if (!isRaining() || !canHaveWeather()) {
            return;
        }
        Biome biome = getBiome(pos).value();
        // Minecraft also freezes water, checks light and may stack snow layers; here only an air
        // block turns into one snow block.
        if (biome.getPrecipitationAt(pos, getSeaLevel()) == Biome.Precipitation.SNOW && getBlockState(pos).isAir()) {
            setBlockAndUpdate(pos, Blocks.SNOW.defaultBlockState());
        }
    }
}
