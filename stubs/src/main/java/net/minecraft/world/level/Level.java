// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.attribute.EnvironmentAttributeSystem;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeAccess;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Scoreboard;

/** Blocks by position, entities in a list, its clock, weather and border. */
public abstract class Level implements BlockGetter, BiomeManager.NoiseBiomeSource {
    /**
     * Every position gets this one rain biome at temperature 0.8 in this stub, whereas Minecraft
     * looks the biome up by position.
     */
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("the_nether"));
    public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("the_end"));
    private final ResourceKey<Level> dimension;
    private final DimensionType dimensionType;
    private final boolean isClientSide;
    private final WorldBorder worldBorder = new WorldBorder();
    private final BiomeManager biomeManager;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<BlockPos, Integer> light = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final RandomSource random = RandomSource.create();
    private final DamageSources damageSources = new DamageSources();
    private final RecipeAccess recipeAccess = new RecipeAccess();
    private final Holder<Biome> biome = Holder.direct(new Biome(Biome.Precipitation.RAIN, 0.8F));
    protected long gameTime;
    protected long dayTime;
    private boolean raining;
    private boolean thundering;
    private LevelData.RespawnData respawnData = new LevelData.RespawnData(BlockPos.ZERO, 0.0F, 0.0F);

    protected Level(ResourceKey<Level> dimension, DimensionType dimensionType, boolean isClientSide, long seed) {
        this.dimension = dimension;
        this.dimensionType = dimensionType;
        this.isClientSide = isClientSide;
        this.biomeManager = new BiomeManager(this, seed);
    }

    public ResourceKey<Level> dimension() { return dimension; }
    public DimensionType dimensionType() { return dimensionType; }
    public boolean isClientSide() { return isClientSide; }
    public MinecraftServer getServer() { return null; }
    public abstract Scoreboard getScoreboard();
    public abstract Difficulty getDifficulty();
    public WorldBorder getWorldBorder() { return worldBorder; }
    public BiomeManager getBiomeManager() { return biomeManager; }
    public Holder<Biome> getBiome(BlockPos pos) { return biome; }
    /**
     * This stub uses a fixed 63 for every dimension, while Minecraft's sea level varies by world;
     * its nether, for one, uses 32.
     */
    public int getSeaLevel() { return 63; }
    public RandomSource getRandom() { return random; }
    public DamageSources damageSources() { return damageSources; }
    public RecipeAccess recipeAccess() { return recipeAccess; }

    public EnvironmentAttributeSystem environmentAttributes() {
        return new EnvironmentAttributeSystem(dimensionType.attributes());
    }

    /** Rain and snow need sky above: no weather under a ceiling or without sky light. */
    public boolean canHaveWeather() { return this.dimensionType().hasSkyLight() && !this.dimensionType().hasCeiling(); }
    public long getGameTime() { return gameTime; }

    /** The time of day of the overworld's clock. */
    public long getOverworldClockTime() { return dayTime; }
    public boolean isRaining() { return raining; }
    public boolean isThundering() { return thundering; }

    public void setWeather(boolean raining, boolean thundering) {
        this.raining = raining;
        this.thundering = thundering;
    }

    public LevelData.RespawnData getRespawnData() { return respawnData; }
    public void setRespawnData(LevelData.RespawnData respawnData) { this.respawnData = respawnData; }

    @Override
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    /** Sets the state, then lets each neighbour update its own shape against it. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Here flags is only passed on to the neighbour calls, so every change runs neighbour
        // shape updates and leaves any block entity at pos in place. Minecraft chooses updates by
        // the flags and removes a block entity that the new block does not keep.
        BlockState old = getBlockState(pos);
        if (old == state) {
            return false;
        }
        if (state.isAir()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        onBlockStateChange(pos, old, state);
        for (Direction direction : Direction.values()) {
            BlockPos neighborPos = pos.relative(direction);
            BlockState neighbor = getBlockState(neighborPos);
            BlockState updated = neighbor.updateShape(this, neighborPos, direction, pos, state);
            if (updated != neighbor) {
                setBlock(neighborPos, updated, flags);
            }
        }
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }
    protected void onBlockStateChange(BlockPos pos, BlockState oldState, BlockState newState) {}

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public void setBlockEntity(BlockEntity blockEntity) { blockEntities.put(blockEntity.getBlockPos(), blockEntity); }
    /**
     * Light here comes from values stored by setLight, with 15 where none is set, whereas
     * Minecraft computes it from block and sky light and has no setLight.
     */
    public int getMaxLocalRawBrightness(BlockPos pos) { return light.getOrDefault(pos, 15); }
    public void setLight(BlockPos pos, int level) { light.put(pos, level); }

    /** True when a block that is not air lies on the straight line between the points. */
    public boolean isObstructed(Vec3 from, Vec3 to) {
        double distance = Math.sqrt(from.distanceToSqr(to));
        int steps = (int) Math.ceil(distance * 4);
        for (int i = 1; i < steps; i++) {
            double t = (double) i / steps;
            BlockPos pos = BlockPos.containing(from.x + (to.x - from.x) * t, from.y + (to.y - from.y) * t, from.z + (to.z - from.z) * t);
            if (!getBlockState(pos).isAir()) {
                return true;
            }
        }
        return false;
    }

    public void addParticle(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {}
    /** Breaks, if asked, each block within the radius whose resistance the blast overcomes. */
    public void explode(Entity source, double x, double y, double z, float radius, boolean breaksBlocks) {
        // Blocks here go by a plain sphere and resistance test, and entities take no damage, while
        // Minecraft casts rays whose power fades with distance and chance, and hurts and pushes
        // entities.
        Explosion explosion = () -> source;
        ExplosionDamageCalculator calculator = new ExplosionDamageCalculator();
        int r = (int) Math.ceil(radius);
        BlockPos center = BlockPos.containing(x, y, z);
        for (int dx = -r; dx <= r && breaksBlocks; dx++) {
            for (int dy = -r; dy <= r; dy++) {
                for (int dz = -r; dz <= r; dz++) {
                    BlockPos pos = center.offset(dx, dy, dz);
                    BlockState state = getBlockState(pos);
                    if (dx * dx + dy * dy + dz * dz <= radius * radius && calculator.getBlockExplosionResistance(explosion, this, pos, state,
                            state.getFluidState()).map(resistance -> (resistance + 0.3F) * 0.3F < radius).orElse(false)) {
                        setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
                    }
                }
            }
        }
    }

    public boolean noBorderCollision(Entity entity, AABB box) { return getWorldBorder().isWithinBounds(box); }

    public boolean addFreshEntity(Entity entity) {
        // This stub always accepts the entity, even if it is already present, while Minecraft's
        // server level refuses an entity whose UUID is already in the world.
        entity.setLevel(this);
        entities.add(entity);
        return true;
    }

    public void removeEntity(Entity entity) { entities.remove(entity); }
    public List<Entity> getEntityList() { return List.copyOf(entities); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> result = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && entity.getBoundingBox().intersects(box) && predicate.test(type.cast(entity))) {
                result.add(type.cast(entity));
            }
        }
        return result;
    }

    public List<? extends Player> players() {
        return entities.stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList();
    }

    public Player getNearestPlayer(double x, double y, double z, double maxDistance, Predicate<Entity> predicate) {
        Player nearest = null;
        double best = -1.0;
        for (Player player : players()) {
            double distance = player.distanceToSqr(x, y, z);
            if ((maxDistance < 0.0 || distance < maxDistance * maxDistance) && (best < 0.0 || distance < best) && predicate.test(player)) {
                best = distance;
                nearest = player;
            }
        }
        return nearest;
    }
}
