// Stand-in for Minecraft's ParticleTypes, holding only what this project calls or targets.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public final class ParticleTypes {
    public static final SimpleParticleType PORTAL = Registry.register(BuiltInRegistries.PARTICLE_TYPE, "portal", new SimpleParticleType(false));

    private ParticleTypes() {
    }
}
