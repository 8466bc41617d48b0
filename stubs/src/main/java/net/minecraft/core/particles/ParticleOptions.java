// Stand-in for Minecraft's ParticleOptions, holding only what this project calls or targets.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
