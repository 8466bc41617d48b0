/*
 * Replaces the world border's containment tests with strict comparisons against getMinX, getMaxX,
 * getMinZ and getMaxZ, and pins the End's border center at (0.5, 0.5). Each isWithinBounds
 * overload is cancelled at its head with its own result, so the vanilla bodies are skipped.
 * setCenter is overridden only for the border owned by the End level of BsvMod.server.
 */
package com.github.lorritra.bordersurvivalmod.mixin;

import com.github.lorritra.bordersurvivalmod.BsvMod;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@SuppressWarnings("MixinAnnotationTarget")
@Mixin(WorldBorder.class)
public abstract class WorldBorderMixin {

    @Shadow
    private double centerX;

    @Shadow
    private double centerZ;

    @Shadow
    private WorldBorder.BorderExtent extent;

    @Inject(method = "isWithinBounds(Lnet/minecraft/core/BlockPos;)Z", at = @At("HEAD"), cancellable = true)
    public void isWithinBounds(BlockPos blockPos, CallbackInfoReturnable<Boolean> cir) {
        // A block spans x to x+1, so it counts when that span overlaps the border. With minX at
        // -10 the block at -11 is out, since -10 > -10 fails, and the block at -10 is in.
        cir.setReturnValue(((blockPos.getX() + 1) >
                this.getMinX() && blockPos.getX() < this.getMaxX() && (blockPos.getZ() + 1)
                > this.getMinZ() && blockPos.getZ() < this.getMaxZ()));
    }

    @Inject(method = "isWithinBounds(Lnet/minecraft/world/level/ChunkPos;)Z", at = @At("HEAD"), cancellable = true)
    public void isWithinBounds(ChunkPos chunkPos, CallbackInfoReturnable<Boolean> cir) {
        // The chunk's last block coordinate, not that plus one, is compared with the minimum, so a
        // chunk whose last block sits exactly at minX is outside.
        cir.setReturnValue(chunkPos.getMaxBlockX() > this.getMinX() && chunkPos.getMinBlockX()
                < this.getMaxX() && chunkPos.getMaxBlockZ() > this.getMinZ() && chunkPos.getMinBlockZ() < this.getMaxZ());
    }

    @Inject(method = "isWithinBounds(Lnet/minecraft/world/phys/AABB;)Z", at = @At("HEAD"), cancellable = true)
    public void isWithinBounds(AABB aabb, CallbackInfoReturnable<Boolean> cir) {
        // Boxes that only touch an edge are outside; any overlap counts.
        cir.setReturnValue(aabb.maxX > this.getMinX() && aabb.minX < this.getMaxX() && aabb.maxZ > this.getMinZ()
                && aabb.minZ < this.getMaxZ());
    }

    @Inject(method = "isWithinBounds(DDDD)Z", at = @At("HEAD"), cancellable = true)
    public void isWithinBounds(double minX, double minZ, double maxX, double maxZ, CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(minX < this.getMaxX() && minZ < this.getMaxZ() && maxX > this.getMinX()
                && maxZ > this.getMinZ());
    }

    @Inject(method = "isWithinBounds(DD)Z", at = @At("HEAD"), cancellable = true)
    public void isWithinBounds(double x, double z, CallbackInfoReturnable<Boolean> cir) {
        // A point exactly on an edge is outside.
        cir.setReturnValue(x > this.getMinX() && x < this.getMaxX() && z > this.getMinZ() && z < this.getMaxZ());
    }

    @Inject(method = "isWithinBounds(DDD)Z", at = @At("HEAD"), cancellable = true)
    public void isWithinBounds(double x, double z, double margin, CallbackInfoReturnable<Boolean> cir) {
        // The margin widens every side by the same amount; a negative margin shrinks the area.
        cir.setReturnValue(x > this.getMinX() - margin && x < this.getMaxX() + margin && z > this.getMinZ()
                - margin && z < this.getMaxZ() + margin);
    }

    @Shadow
    public abstract double getMinX();

    @Shadow
    public abstract double getMaxX();

    @Shadow
    public abstract double getMinZ();

    @Shadow
    public abstract double getMaxZ();

    @Inject(method = "setCenter", at = @At("HEAD"), cancellable = true)
    private void setCenter(double x, double z, CallbackInfo ci) {
        // Before BsvMod.server is set, the vanilla setCenter runs unchanged.
        if (BsvMod.server == null) {
            return;
        }
        ServerLevel level = BsvMod.server.getLevel(Level.END);
        if (level == null) {
            return;
        }
        WorldBorder border = (WorldBorder) (Object) this;
        // Identity check, so borders of other levels keep their requested center.
        if (border != level.getWorldBorder()) {
            return;
        }

        this.centerX = 0.5;
        this.centerZ = 0.5;

        // The extent recomputes its bounds from the new center; cancelling then discards the
        // requested x and z.
        this.extent.onCenterChange();
        ci.cancel();
    }

}
