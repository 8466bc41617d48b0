/*
 * Keeps the world border centered at (0.5, 0.5) on the client while it shows the End. It overrides
 * setCenter calls made there and recomputes the extent from that fixed center.
 */
package com.github.lorritra.bordersurvivalmod.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.level.border.WorldBorder;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@SuppressWarnings("MixinAnnotationTarget")
@Environment(EnvType.CLIENT)
@Mixin(WorldBorder.class)
public abstract class WorldBorderMixin {

    @Shadow
    private double centerX;

    @Shadow
    private double centerZ;

    @Shadow
    private WorldBorder.BorderExtent extent;

    @Inject(method = "setCenter", at = @At("HEAD"), cancellable = true)
    private void setCenter(double x, double z, CallbackInfo ci) {
        if (Minecraft.getInstance().level == null) {
            return;
        }
        // The test is on the level the client is in, not on which level owns this border.
        if (Minecraft.getInstance().level.dimension() != ClientLevel.END) {
            return;
        }

        this.centerX = 0.5;
        this.centerZ = 0.5;

        // The extent is told of the new center so its bounds follow it; cancelling then discards
        // the requested x and z.
        this.extent.onCenterChange();
        ci.cancel();
    }

}
