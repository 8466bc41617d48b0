package com.github.lorritra.bordersurvivalmod.mixin;

import com.github.lorritra.bordersurvivalmod.mode.BorderMode;
import com.github.lorritra.bordersurvivalmod.utils.BiomeUtil;

import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.biome.Biome;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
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

    /**
     * Snow and ice form by the scoreboard's precipitation where it overrides the biome's.
     */
    @Redirect(method = "tickPrecipitation", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/level/biome/Biome;getPrecipitationAt(Lnet/minecraft/core/BlockPos;I)Lnet/minecraft/world/level/biome/Biome$Precipitation;"))
    private Biome.Precipitation getPrecipitationAt(Biome biome, BlockPos pos, int seaLevel) {
        return BiomeUtil.getPrecipitationAt(biome, (ServerLevel) (Object) this, pos, seaLevel);
    }
}
