package com.github.lorritra.bordersurvivalmod.mixin.sign;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockBehaviour.BlockStateBase.class)
public abstract class BlockBehaviourMixin {
    // Signs whose first line runs a border_survival function cannot be broken.
    @Inject(method = "getDestroySpeed", at = @At("HEAD"), cancellable = true)
    private void getDestroySpeed(BlockGetter level, BlockPos pos, CallbackInfoReturnable<Float> cir) {
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (blockEntity instanceof SignBlockEntity signBlockEntity) {
            Component message = signBlockEntity.getFrontText().getMessage(0, false);
            ClickEvent clickEvent = message.getStyle().getClickEvent();
            if (clickEvent instanceof ClickEvent.RunCommand command) {
                // The prefix includes the leading slash, so a command in another namespace, or one
                // written without the slash, keeps the normal destroy speed.
                if (!command.command().startsWith("/function border_survival:")) {
                    return;
                }
                // A destroy speed of -1 is the value vanilla treats as unbreakable, as with
                // bedrock.
                cir.setReturnValue(-1f);
            }
        }
    }
}
