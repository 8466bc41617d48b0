/*
 * Swaps the sprite of the portal overlay for the block of the custom portal the player is standing
 * in. At the tail of each camera overlay pass, the first frame with positive portal intensity
 * looks the portal up in DimensionMeta and stores its block state. The ModifyArg then hands that
 * state to the portal overlay's sprite lookup. Both methods share the lock and the stored state,
 * and the state falls back to the nether portal once intensity returns to zero.
 */
package com.github.lorritra.bordersurvivalmod.client.mixin;

import com.github.lorritra.bordersurvivalmod.register.DimensionMeta;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.Hud;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Hud.class)
public abstract class GuiMixin {

    @Unique
    private BlockState portalBlockState;
    @Shadow
    @Final
    private Minecraft minecraft;
    /**
     * Set on the first frame of a portal visit and cleared when intensity reaches zero, so the
     * lookup runs once per visit.
     */
    private boolean lock = false;

    @Inject(method = "extractCameraOverlays", at = @At("TAIL"))
    private void extractCameraOverlays(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker, CallbackInfo ci,
                                       @Local(name = "portalIntensity") float portalIntensity) {
        if (portalIntensity > 0.0F && !this.lock) {
            // These returns leave the lock unset, so the lookup is tried again on the next frame.
            if (this.minecraft.player == null) {
                return;
            }
            if (this.minecraft.player.portalProcess == null) {
                return;
            }

            this.lock = true;

            // Matches on the portal block's class. With no match the previous state is kept, and
            // if several entries share a class the last one iterated wins.
            for (DimensionMeta value : DimensionMeta.DIMENSION_METAS.values()) {
                if (this.minecraft.player.portalProcess.portal.getClass() == value.portalBlock().getClass()) {
                    this.portalBlockState = value.portalBlock().defaultBlockState();
                }
            }

        }

        if (portalIntensity <= 0.0F && this.lock) {
            this.lock = false;
            this.portalBlockState = Blocks.NETHER_PORTAL.defaultBlockState();
        }
    }

    @ModifyArg(method = "extractPortalOverlay", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/block/BlockStateModelSet;getParticleMaterial(Lnet/minecraft/world/level/block/state/BlockState;)Lnet/minecraft/client/resources/model/sprite/Material$Baked;"), index = 0)
    private BlockState extractPortalOverlay(BlockState blockState) {
        // Null only before the first visit; until then the vanilla argument passes through.
        return this.portalBlockState != null ? this.portalBlockState : blockState;
    }
}
