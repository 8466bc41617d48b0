/*
 * After each BiomeManager is built, replaces its biome zoom seed with the seed stored in
 * DimensionMeta. This happens only when the noise biome source is a Level that has such metadata.
 * Those dimensions then sample biomes with their own seed rather than the one passed to the
 * constructor.
 */
package com.github.lorritra.bordersurvivalmod.mixin.portal;

import com.github.lorritra.bordersurvivalmod.register.DimensionMeta;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.BiomeManager;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BiomeManager.class)
public abstract class BiomeManagerMixin {
    @Mutable
    @Shadow
    @Final
    private long biomeZoomSeed;

    @Inject(method = "<init>", at = @At("RETURN"))
    private void biomeManager(BiomeManager.NoiseBiomeSource noiseBiomeSource, long seed, CallbackInfo ci) {
        if (noiseBiomeSource instanceof Level level) {
            DimensionMeta meta = DimensionMeta.get(level);
            if (meta != null) {
                biomeZoomSeed = meta.seed();
            }
        }
    }
}
