// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public final class MobEffects {
    public static final Holder<MobEffect> SLOWNESS = effect();
    public static final Holder<MobEffect> MINING_FATIGUE = effect();
    public static final Holder<MobEffect> INSTANT_HEALTH = effect();
    public static final Holder<MobEffect> INSTANT_DAMAGE = effect();
    public static final Holder<MobEffect> NAUSEA = effect();
    public static final Holder<MobEffect> BLINDNESS = effect();
    public static final Holder<MobEffect> HUNGER = effect();
    public static final Holder<MobEffect> WEAKNESS = effect();
    public static final Holder<MobEffect> POISON = effect();
    public static final Holder<MobEffect> WITHER = effect();
    public static final Holder<MobEffect> LEVITATION = effect();
    public static final Holder<MobEffect> DARKNESS = effect();
    public static final Holder<MobEffect> WIND_CHARGED = effect();
    public static final Holder<MobEffect> WEAVING = effect();
    public static final Holder<MobEffect> OOZING = effect();
    private MobEffects() {}
    /**
     * These are unregistered direct holders, so unlike the game's registered ones they carry no
     * key.
     */
    private static Holder<MobEffect> effect() { return Holder.direct(new MobEffect()); }
}
