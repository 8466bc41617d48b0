/*
 * Client particles for the mod's portals. The Provider turns each spawned BsvSimpleParticleType
 * into a vanilla-style portal particle. It looks up the colour of the dimension that the type
 * targets in DimensionMeta and tints the particle with it.
 */
package com.github.lorritra.bordersurvivalmod.client.Particle;

import com.github.lorritra.bordersurvivalmod.particle.BsvSimpleParticleType;
import com.github.lorritra.bordersurvivalmod.register.DimensionMeta;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.PortalParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.util.RandomSource;

/**
 * A nether portal particle in the colour of its portal's dimension.
 */
public class BsvPortalParticle extends PortalParticle {
    protected BsvPortalParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd,
                                SpriteSet sprites, float[] rgb) {
        super(level, x, y, z, xd, yd, zd, sprites);
        // The rgb array needs at least three entries, read as red, green and blue. The colour is
        // set after the parent constructor runs, so this colour is the one the particle keeps.
        setColor(rgb[0], rgb[1], rgb[2]);
    }

    public static class Provider implements ParticleProvider<BsvSimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(BsvSimpleParticleType type, ClientLevel level, double x, double y, double z,
                                       double xd, double yd, double zd, RandomSource random) {
            // The colour is chosen from the type's target level, so this one Provider class can
            // draw any portal type in its dimension's colour.
            return new BsvPortalParticle(level, x, y, z, xd, yd, zd, sprites,
                    DimensionMeta.getByKey(type.getTargetLevel()).rgb());
        }
    }
}
