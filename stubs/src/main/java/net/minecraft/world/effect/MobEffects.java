// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public final class MobEffects {
    public static final Holder<MobEffect> SLOWNESS = effect("slowness");
    public static final Holder<MobEffect> MINING_FATIGUE = effect("mining_fatigue");
    public static final Holder<MobEffect> INSTANT_HEALTH = effect("instant_health");
    public static final Holder<MobEffect> INSTANT_DAMAGE = effect("instant_damage");
    public static final Holder<MobEffect> NAUSEA = effect("nausea");
    public static final Holder<MobEffect> BLINDNESS = effect("blindness");
    public static final Holder<MobEffect> HUNGER = effect("hunger");
    public static final Holder<MobEffect> WEAKNESS = effect("weakness");
    public static final Holder<MobEffect> POISON = effect("poison");
    public static final Holder<MobEffect> WITHER = effect("wither");
    public static final Holder<MobEffect> LEVITATION = effect("levitation");
    public static final Holder<MobEffect> DARKNESS = effect("darkness");
    public static final Holder<MobEffect> WIND_CHARGED = effect("wind_charged");
    public static final Holder<MobEffect> WEAVING = effect("weaving");
    public static final Holder<MobEffect> OOZING = effect("oozing");
    private MobEffects() {}
    private static Holder<MobEffect> effect(String id) { return Holder.direct(new MobEffect(id)); }
}
