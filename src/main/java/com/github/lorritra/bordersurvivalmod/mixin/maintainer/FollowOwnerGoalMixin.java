/*
 * Changes the follow-owner AI of tamed animals carrying the "maintainer" entity tag so they follow
 * a fixed point, the dimension origin from DimensionMeta, instead of their owner. canUse is
 * replaced for them by a check that puts a temporary Cat at that point as the owner. The teleport
 * check in tick is redirected so these animals walk back and never teleport, while untagged
 * animals keep vanilla behaviour in both methods.
 */
package com.github.lorritra.bordersurvivalmod.mixin.maintainer;

import com.github.lorritra.bordersurvivalmod.register.DimensionMeta;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.animal.feline.Cat;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FollowOwnerGoal.class)
public abstract class FollowOwnerGoalMixin {
    @Shadow
    @Nullable
    private LivingEntity owner;

    @Shadow
    @Final
    private TamableAnimal tamable;

    @Inject(method = "canUse", at = @At("HEAD"), cancellable = true)
    private void getOwner(CallbackInfoReturnable<Boolean> cir) {
        if (!tamable.entityTags().contains("maintainer")) {
            return;
        }

        ServerLevel level = (ServerLevel) tamable.level();
        BlockPos pos = DimensionMeta.getOrigin(level);
        // The Cat only marks a position for distance and pathing and is never added to the level.
        Cat cat = new Cat(EntityTypes.CAT, level);
        cat.setPos(pos.getX(), pos.getY(), pos.getZ());

        // Comparing squared distance with 49 starts the goal once the animal is 7 or more blocks
        // away: at 8 blocks, 64 >= 49 gives true; at 6 blocks, 36 gives false.
        if (tamable.distanceToSqr(cat) >= 7 * 7) {
            this.owner = cat;
            cir.setReturnValue(true);
        } else {
            cir.setReturnValue(false);
        }
    }

    @Redirect(method = "tick", at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/world/entity/TamableAnimal;shouldTryTeleportToOwner()Z"
    ))
    private boolean shouldTryTeleportToOwner(TamableAnimal animal) {
        if (!animal.entityTags().contains("maintainer")) {
            return animal.shouldTryTeleportToOwner();
        }
        return false;
    }
}
