// Stand-in for Minecraft's DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource generic() { return new DamageSource("generic", null); }
    public DamageSource fall() { return new DamageSource("fall", null); }
    public DamageSource mobAttack(LivingEntity attacker) { return new DamageSource("mob", attacker); }
    public DamageSource playerAttack(Player attacker) { return new DamageSource("player", attacker); }
}
