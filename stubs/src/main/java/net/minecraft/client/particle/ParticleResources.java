// Stand-in for Minecraft's ParticleResources.
package net.minecraft.client.particle;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.ParticleTypes;

/** The particle provider of each particle type. */
public class ParticleResources {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    /**
     * Only the portal type is registered, so getProvider gives null for every other type.
     */
    public void registerProviders() { register(ParticleTypes.PORTAL, PortalParticle.Provider::new); }

    protected <T extends ParticleOptions> void register(ParticleType<T> particleType, SpriteParticleRegistration<T> spriteSet) {
        providers.put(particleType, spriteSet.create(new SpriteSet() {
        }));
    }

    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> ParticleProvider<T> getProvider(ParticleType<T> type) {
        return (ParticleProvider<T>) providers.get(type);
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
