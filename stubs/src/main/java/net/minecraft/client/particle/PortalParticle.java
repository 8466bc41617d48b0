// Stand-in for Minecraft's PortalParticle.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;

/** Drifts toward where it started; its colour is a random purple shade. */
public class PortalParticle extends Particle {
    protected PortalParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        // Minecraft's portal particle moves and picks a sprite; this one ignores motion and
        // sprites.
        super(level, x, y, z);
        float shade = level.getRandom().nextFloat() * 0.6F + 0.4F;
        setColor(shade * 0.9F, shade * 0.3F, shade);
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) { this.sprites = sprites; }

        @Override
        public Particle createParticle(SimpleParticleType options, ClientLevel level, double x, double y, double z,
                                       double xd, double yd, double zd, RandomSource random) {
            return new PortalParticle(level, x, y, z, xd, yd, zd, sprites);
        }
    }
}
