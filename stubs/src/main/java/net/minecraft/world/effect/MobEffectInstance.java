// Stand-in for Minecraft's MobEffectInstance.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
    private final int duration;

    public MobEffectInstance(Holder<MobEffect> effect, int duration) {
        // The effect argument is dropped here, where the game keeps it.
        this.duration = duration;
    }

    public int getDuration() { return duration; }
}
