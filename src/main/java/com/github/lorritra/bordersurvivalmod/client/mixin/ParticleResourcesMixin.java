/*
 * Registers particle providers for the mod's twelve portal particle types, each built by
 * BsvPortalParticle.Provider. The injection runs at the head of registerProviders, so these
 * entries go in before the vanilla providers, through the same shadowed register method.
 */
package com.github.lorritra.bordersurvivalmod.client.mixin;

import com.github.lorritra.bordersurvivalmod.client.Particle.BsvPortalParticle;
import com.github.lorritra.bordersurvivalmod.register.BsvParticleTypes;

import net.minecraft.client.particle.ParticleResources;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ParticleResources.class)
public abstract class ParticleResourcesMixin {

    /**
     * Shadow of the vanilla helper, so the custom types are registered along the same path as
     * vanilla ones.
     */
    @Shadow
    protected abstract <T extends ParticleOptions> void register(
            ParticleType<T> particleType, ParticleResources.SpriteParticleRegistration<T> spriteSet);

    /**
     * At HEAD the custom registrations run once per call of registerProviders, ahead of its
     * vanilla body.
     */
    @Inject(method = "registerProviders", at = @At("HEAD"))
    private void registerProviders(CallbackInfo ci) {
        // A new portal particle type added to BsvParticleTypes also needs a line here to get this
        // provider.
        this.register(BsvParticleTypes.SEA_VILLAGE_PORTAL, BsvPortalParticle.Provider::new);
        this.register(BsvParticleTypes.CHERRY_PLAIN_PORTAL, BsvPortalParticle.Provider::new);
        this.register(BsvParticleTypes.VERDANT_LAKE_PORTAL, BsvPortalParticle.Provider::new);
        this.register(BsvParticleTypes.SWAMP_SAVANNA_PORTAL, BsvPortalParticle.Provider::new);
        this.register(BsvParticleTypes.JUNGLE_ISLAND_PORTAL, BsvPortalParticle.Provider::new);
        this.register(BsvParticleTypes.ICEBERGS_PORTAL, BsvPortalParticle.Provider::new);
        this.register(BsvParticleTypes.LUSH_ISLAND_PORTAL, BsvPortalParticle.Provider::new);
        this.register(BsvParticleTypes.SPRUCE_ISLAND_PORTAL, BsvPortalParticle.Provider::new);
        this.register(BsvParticleTypes.CHERRY_VALLEY_PORTAL, BsvPortalParticle.Provider::new);
        this.register(BsvParticleTypes.LUSH_CAVES_PORTAL, BsvPortalParticle.Provider::new);
        this.register(BsvParticleTypes.PALE_ISLAND_PORTAL, BsvPortalParticle.Provider::new);
        this.register(BsvParticleTypes.SULFUR_CAVES_PORTAL, BsvPortalParticle.Provider::new);
    }
}
