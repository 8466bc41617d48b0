/*
 * Changes the ceiling test inside Level.canHaveWeather. The overworld, when a server is present,
 * and any level that DimensionMeta.isExt accepts are reported as having no ceiling. Every other
 * level keeps the dimension type's own answer.
 */
package com.github.lorritra.bordersurvivalmod.mixin;

import com.github.lorritra.bordersurvivalmod.register.DimensionMeta;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(Level.class)
public abstract class WorldMixin {

    @Shadow
    @Nullable
    public abstract MinecraftServer getServer();

    @Redirect(
            method = "canHaveWeather",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/level/dimension/DimensionType;hasCeiling()Z"
            )
    )
    private boolean canHaveWeather(DimensionType instance) {
        // Casting through Object is the usual mixin way to reach the target Level from the mixin
        // instance.
        Level level = (Level) (Object) this;
        MinecraftServer server = getServer();
        if ((server != null && level.dimension() == Level.OVERWORLD) || DimensionMeta.isExt(level)) {
            return false;
        }
        return instance.hasCeiling();
    }
}
