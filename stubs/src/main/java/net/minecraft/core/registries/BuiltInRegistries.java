// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.attribute.EnvironmentAttribute;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.gamerules.GameRule;

/** Created in this order when first touched; the POI types are bootstrapped last, as they name blocks. */
public final class BuiltInRegistries {
    /**
     * Only six registries exist here, and only the point-of-interest types get a bootstrap; the
     * game's class declares many more, each with its own.
     */
    public static final Registry<GameRule<?>> GAME_RULE = new Registry<>(Registries.GAME_RULE);
    public static final Registry<Block> BLOCK = new Registry<>(Registries.BLOCK);
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = new Registry<>(Registries.PARTICLE_TYPE);
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>(Registries.ENTITY_TYPE);
    public static final Registry<EnvironmentAttribute<?>> ENVIRONMENT_ATTRIBUTE = new Registry<>(Registries.ENVIRONMENT_ATTRIBUTE);
    public static final Registry<PoiType> POINT_OF_INTEREST_TYPE = new Registry<>(Registries.POINT_OF_INTEREST_TYPE);

    static {
        PoiTypes.bootstrap(POINT_OF_INTEREST_TYPE);
    }

    private BuiltInRegistries() {}
}
