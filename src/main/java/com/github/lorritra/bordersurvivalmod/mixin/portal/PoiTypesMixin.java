/*
 * Adds one point-of-interest type for each DimensionMeta entry before vanilla's PoiTypes.bootstrap
 * registers its own. Each type is keyed by the entry's poi key and covers the block states
 * getBlockStates returns for the entry's portal block. Every type uses 0 max free tickets and a
 * valid range of 1.
 */
package com.github.lorritra.bordersurvivalmod.mixin.portal;

import com.github.lorritra.bordersurvivalmod.register.DimensionMeta;

import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PoiTypes.class)
public abstract class PoiTypesMixin {
    /**
     * These shadow bodies never run, because Mixin binds the stubs to the private static methods
     * of PoiTypes.
     */
    @Shadow
    private static PoiType register(Registry<PoiType> registry, ResourceKey<PoiType> name, Set<BlockState> states, int maxFreeTickets, int validRange) {
        throw new UnsupportedOperationException("Implemented via mixin");
    }

    @Shadow
    private static Set<BlockState> getBlockStates(Block block) {
        throw new UnsupportedOperationException("Implemented via mixin");
    }

    @Inject(method = "bootstrap", at = @At("HEAD"))
    private static void bootstrap(Registry<PoiType> registry, CallbackInfoReturnable<PoiType> cir) {
        DimensionMeta.DIMENSION_META.forEach((dimension, meta) -> {
            register(registry, meta.poi(), getBlockStates(meta.portalBlock()), 0, 1);
        });
    }
}
