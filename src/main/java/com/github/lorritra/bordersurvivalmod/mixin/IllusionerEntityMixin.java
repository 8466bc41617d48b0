/*
 * Replaces the ranged attack of illusioners tagged king with one that tips arrows with a random
 * effect from a fixed list. Untagged illusioners fall through to the vanilla attack. For tagged
 * ones the method builds the arrow, aims it, spawns it on the server, plays the shot sound and
 * cancels the vanilla body.
 */
package com.github.lorritra.bordersurvivalmod.mixin;

import java.util.Arrays;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.illager.Illusioner;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Illusioner.class)
public abstract class IllusionerEntityMixin {

    @Inject(method = "performRangedAttack", at = @At("HEAD"), cancellable = true)
    private void performRangedAttack(LivingEntity target, float velocity, CallbackInfo ci) {
        Illusioner illusioner = (Illusioner) (Object) this;
        if (!illusioner.entityTags().contains("king")) {
            return;
        }
        ItemStack itemStack = illusioner.getItemInHand(ProjectileUtil.getWeaponHoldingHand(illusioner, Items.BOW));
        ItemStack projectileStack = illusioner.getProjectile(itemStack);
        // Each entry has the same chance of being picked.
        List<Holder<MobEffect>> effects = Arrays.asList(MobEffects.SLOWNESS, MobEffects.MINING_FATIGUE, MobEffects.INSTANT_HEALTH, MobEffects.INSTANT_DAMAGE,
                MobEffects.NAUSEA, MobEffects.BLINDNESS, MobEffects.HUNGER, MobEffects.WEAKNESS, MobEffects.POISON, MobEffects.WITHER,
                MobEffects.LEVITATION, MobEffects.DARKNESS, MobEffects.WIND_CHARGED, MobEffects.WEAVING, MobEffects.OOZING);

        AbstractArrow abstractArrow = ProjectileUtil.getMobArrow(illusioner, projectileStack, velocity, itemStack);
        if (abstractArrow instanceof Arrow arrow) {
            // Only a plain Arrow can carry the effect. The duration is 5 to 11 seconds, since
            // nextInt excludes 12, times 20 ticks, so 100 to 220 ticks.
            arrow.addEffect(new MobEffectInstance(effects.get(illusioner.getRandom().nextInt(effects.size())), illusioner.getRandom().nextInt(5, 12)  * 20));

        }

        double dx = target.getX() - illusioner.getX();
        // Aims at one third of the target's height, measured from the arrow's spawn height.
        double dy = target.getY(0.3333333333333333) - abstractArrow.getY();
        double dz = target.getZ() - illusioner.getZ();
        double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
        if (illusioner.level() instanceof ServerLevel serverLevel) {


            // The upward aim adds a fifth of the horizontal distance to arc the shot. Inaccuracy
            // is 14 minus four per difficulty id, so 14 on peaceful down to 2 on hard.
            Projectile.spawnProjectileUsingShoot(abstractArrow, serverLevel, projectileStack, dx, dy + horizontalDistance * 0.2F, dz, 1.6F, 14 - serverLevel.getDifficulty().getId() * 4);
        }
        illusioner.playSound(SoundEvents.SKELETON_SHOOT, 1.0F, 1.0F / (illusioner.getRandom().nextFloat() * 0.4F + 0.8F));

        // Cancelling skips the vanilla attack, so only the one arrow above is fired.
        ci.cancel();
    }
}
