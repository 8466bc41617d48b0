// Stand-in for Minecraft's Illusioner.
package net.minecraft.world.entity.monster.illager;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Illusioner extends Monster {
    public Illusioner(EntityType<? extends Illusioner> type, Level level) { super(type, level); }

    /** Shoots one plain arrow at the target. */
    public void performRangedAttack(LivingEntity target, float velocity) {
        ItemStack weapon = getItemInHand(ProjectileUtil.getWeaponHoldingHand(this, Items.BOW));
        ItemStack projectile = getProjectile(weapon);
        AbstractArrow arrow = ProjectileUtil.getMobArrow(this, projectile, velocity, weapon);
        if (level() instanceof ServerLevel serverLevel) {
            // Aim here lacks Minecraft's upward lift of a fifth of the horizontal distance, and no
            // shot sound plays.
            Projectile.spawnProjectileUsingShoot(arrow, serverLevel, projectile, target.getX() - getX(),
                    target.getY(0.3333333333333333) - arrow.getY(), target.getZ() - getZ(), 1.6F, 14 - serverLevel.getDifficulty().getId() * 4);
        }
    }
}
