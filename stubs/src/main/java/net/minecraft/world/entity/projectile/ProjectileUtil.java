// Stand-in for Minecraft's ProjectileUtil.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class ProjectileUtil {
    private ProjectileUtil() {}

    public static InteractionHand getWeaponHoldingHand(LivingEntity entity, Item item) {
        return entity.getItemInHand(InteractionHand.MAIN_HAND).is(item) ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
    }

    /** An arrow leaving the mob at its eye height. */
    public static AbstractArrow getMobArrow(LivingEntity mob, ItemStack projectile, float velocity, ItemStack weapon) {
        // Always a plain arrow here; Minecraft's builds it from the projectile item and scales
        // damage by velocity.
        Arrow arrow = new Arrow(EntityTypes.ARROW, mob.level());
        arrow.setPos(mob.getX(), mob.getEyeY() - 0.1, mob.getZ());
        return arrow;
    }
}
