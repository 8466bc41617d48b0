package com.github.lorritra.bordersurvivalmod.mixin.sign;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ExplosionDamageCalculator;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ExplosionDamageCalculator.class)
public abstract class ExplosionDamageCalculatorMixin {
    // Signs whose first line runs a border_survival function resist explosions.
    @Inject(method = "getBlockExplosionResistance", at = @At("HEAD"), cancellable = true)
    public void getBlockExplosionResistance(
            Explosion explosion,
            BlockGetter level,
            BlockPos pos,
            BlockState blockState,
            FluidState fluidState,
            CallbackInfoReturnable<Optional<Float>> cir) {
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (blockEntity instanceof SignBlockEntity signBlockEntity) {
            Component message = signBlockEntity.getFrontText().getMessage(0, false);
            ClickEvent clickEvent = message.getStyle().getClickEvent();
            if (clickEvent instanceof ClickEvent.RunCommand command) {
                // Any other RunCommand, or a non-command click event, leaves the callback
                // untouched, so vanilla computes the resistance.
                if (!command.command().startsWith("/function border_survival:")) {
                    return;
                }
                // This keeps the vanilla result shape: air with no fluid gives an empty Optional,
                // and anything else gives at least 3,600,000. A larger fluid resistance wins. For
                // example, a fluid resistance of 0 gives 3,600,000.
                cir.setReturnValue(blockState.isAir() && fluidState.isEmpty()
                        ? Optional.empty()
                        : Optional.of(Math.max(3_600_000f, fluidState.getExplosionResistance())));
            }
        }
    }
}
