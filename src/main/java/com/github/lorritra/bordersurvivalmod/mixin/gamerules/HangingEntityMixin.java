/*
 * Makes hanging entities such as paintings and item frames ignore the world border when checking
 * for collision with the level.
 */
package com.github.lorritra.bordersurvivalmod.mixin.gamerules;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.decoration.HangingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(HangingEntity.class)
public abstract class HangingEntityMixin {
    @Redirect(
            method = "hasLevelCollision",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/Level;noBorderCollision(Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/phys/AABB;)Z")
    )
    private boolean noBorderCollision(Level instance, Entity entity, AABB aabb) {
        // Always reporting no border collision lets a hanging entity stay in place, or be placed,
        // past the world border.
        return true;
    }
}
