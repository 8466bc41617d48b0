/*
 * Particle type that also serves as its own particle options, like a parameterless particle, and
 * carries the key of the level it is meant for. Both codecs are unit codecs that write nothing and
 * always yield this same instance. The target level is therefore never serialized and is known
 * only from the registered instance.
 */
package com.github.lorritra.bordersurvivalmod.particle;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class BsvSimpleParticleType extends ParticleType<BsvSimpleParticleType> implements ParticleOptions {
    /**
     * getType returns this, so decoding always produces the registered instance itself.
     */
    private final MapCodec<BsvSimpleParticleType> codec = MapCodec.unit(this::getType);
    private final StreamCodec<RegistryFriendlyByteBuf, BsvSimpleParticleType> streamCodec = StreamCodec.unit(this);
    /**
     * Set once at construction and read through getTargetLevel.
     */
    private final ResourceKey<Level> targetLevel;

    public BsvSimpleParticleType(ResourceKey<Level> level, boolean overrideLimiter) {
        // overrideLimiter is passed straight to ParticleType.
        super(overrideLimiter);
        this.targetLevel = level;
    }

    @Override
    public BsvSimpleParticleType getType() {
        return this;
    }

    @Override
    public MapCodec<BsvSimpleParticleType> codec() {
        return codec;
    }

    @Override
    public StreamCodec<RegistryFriendlyByteBuf, BsvSimpleParticleType> streamCodec() {
        return streamCodec;
    }

    public ResourceKey<Level> getTargetLevel() {
        return targetLevel;
    }
}
