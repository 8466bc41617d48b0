package com.github.lorritra.bordersurvivalmod.mixin;

import com.github.lorritra.bordersurvivalmod.mode.BorderMode;

import java.util.function.BooleanSupplier;

import net.minecraft.server.level.ServerLevel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerLevel.class)
public abstract class ServerLevelMixin {

    /**
     * At RETURN the mode logic runs after each vanilla level tick, once per level per tick.
     */
    @Inject(method = "tick", at = @At("RETURN"))
    private void onEndTick(BooleanSupplier haveTime, CallbackInfo ci) {
        BorderMode.tickLevel((ServerLevel) (Object) this);
    }
}
