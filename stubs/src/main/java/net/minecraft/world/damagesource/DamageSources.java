// Stand-in for Minecraft's DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
    public DamageSource generic() { return new DamageSource("generic", null); }
    public DamageSource fall() { return new DamageSource("fall", null); }
    public DamageSource mobAttack(LivingEntity attacker) { return new DamageSource("mob", attacker); }
}
