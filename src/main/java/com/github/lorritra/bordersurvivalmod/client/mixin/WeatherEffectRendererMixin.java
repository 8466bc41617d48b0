/*
 * Redirects the biome precipitation lookup inside the client weather renderer to BiomeUtil, so the
 * rain and snow drawn on screen follow the same override the server uses.
 */
package com.github.lorritra.bordersurvivalmod.client.mixin;

import com.github.lorritra.bordersurvivalmod.utils.BiomeUtil;

import net.minecraft.client.renderer.WeatherEffectRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(WeatherEffectRenderer.class)
public abstract class WeatherEffectRendererMixin {

    /**
     * The client draws rain or snow by the scoreboard's precipitation where it overrides the
     * biome's, as the server forms snow.
     */
    @Redirect(method = "getPrecipitationAt", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/level/biome/Biome;getPrecipitationAt(Lnet/minecraft/core/BlockPos;I)Lnet/minecraft/world/level/biome/Biome$Precipitation;"))
    private Biome.Precipitation getPrecipitationAt(Biome biome, BlockPos pos, int seaLevel, Level level, BlockPos columnPos) {
        // The level comes from the enclosing method's own parameters, which Mixin adds after the
        // redirected call's arguments. columnPos is taken only to match that signature, and pos is
        // the one passed on.
        return BiomeUtil.getPrecipitationAt(biome, level, pos, seaLevel);
    }
}
