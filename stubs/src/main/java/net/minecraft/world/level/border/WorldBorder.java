// Stand-in for Minecraft's WorldBorder.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.phys.AABB;

/** A square border around a centre; its size may move (lerp) over game ticks. */
public class WorldBorder {
    private double centerX;
    private double centerZ;
    private long gameTime;
    private BorderExtent extent = new StaticBorderExtent(5.9999968E7);

    public boolean isWithinBounds(BlockPos pos) {
        return isWithinBounds(pos.getX(), pos.getZ(), pos.getX() + 1.0, pos.getZ() + 1.0);
    }

    public boolean isWithinBounds(ChunkPos pos) {
        return isWithinBounds(pos.getMinBlockX(), pos.getMinBlockZ(), pos.getMaxBlockX(), pos.getMaxBlockZ());
    }

    public boolean isWithinBounds(AABB box) { return isWithinBounds(box.minX, box.minZ, box.maxX, box.maxZ); }

    public boolean isWithinBounds(double minX, double minZ, double maxX, double maxZ) {
        return isWithinBounds(minX, minZ) && isWithinBounds(maxX, maxZ);
    }

    public boolean isWithinBounds(double x, double z) { return isWithinBounds(x, z, 0.0); }

    public boolean isWithinBounds(double x, double z, double margin) {
        return x >= getMinX() - margin && x <= getMaxX() + margin && z >= getMinZ() - margin && z <= getMaxZ() + margin;
    }

    /**
     * Bounds here are the centre plus or minus half the size with no clamp, while Minecraft clamps
     * them to the border's absolute maximum size.
     */
    public double getMinX() { return centerX - getSize() / 2.0; }
    public double getMaxX() { return centerX + getSize() / 2.0; }
    public double getMinZ() { return centerZ - getSize() / 2.0; }
    public double getMaxZ() { return centerZ + getSize() / 2.0; }
    public double getCenterX() { return centerX; }
    public double getCenterZ() { return centerZ; }

    /**
     * This stub only stores the centre, while Minecraft's WorldBorder also notifies its change
     * listeners.
     */
    public void setCenter(double x, double z) {
        this.centerX = x;
        this.centerZ = z;
        this.extent.onCenterChange();
    }

    public double getSize() { return extent.getSize(); }
    /**
     * No change listeners are told of the new size in this stub, while Minecraft's WorldBorder
     * notifies them.
     */
    public void setSize(double size) { this.extent = new StaticBorderExtent(size); }

    /** Moves the size from one value to another over the given ticks, starting at gameTime. */
    public void lerpSizeBetween(double from, double to, long ticks, long gameTime) {
        this.gameTime = gameTime;
        this.extent = from == to || ticks <= 0 ? new StaticBorderExtent(to) : new MovingBorderExtent(from, to, ticks, gameTime);
    }

    public double getLerpTarget() { return extent.getLerpTarget(); }

    /** Ticks left in the running lerp; 0 when the border stands still. */
    public long getLerpTime() { return extent.getLerpRemainingTime(); }
    public BorderStatus getStatus() { return extent.getStatus(); }

    /** Called each level tick with the level's game time. */
    public void tick(long gameTime) {
        this.gameTime = gameTime;
        this.extent = extent.update();
    }

    public interface BorderExtent {
        double getSize();

        double getLerpTarget();

        long getLerpRemainingTime();

        BorderStatus getStatus();

        void onCenterChange();

        BorderExtent update();
    }

    private class StaticBorderExtent implements BorderExtent {
        private final double size;

        StaticBorderExtent(double size) { this.size = size; }

        public double getSize() { return size; }

        public double getLerpTarget() { return size; }

        public long getLerpRemainingTime() { return 0; }

        public BorderStatus getStatus() { return BorderStatus.STATIONARY; }

        public void onCenterChange() {}

        public BorderExtent update() { return this; }
    }

    private class MovingBorderExtent implements BorderExtent {
        private final double from;
        private final double to;
        private final long start;
        private final long ticks;

        MovingBorderExtent(double from, double to, long ticks, long start) {
            this.from = from;
            this.to = to;
            this.ticks = ticks;
            this.start = start;
        }

        public double getSize() {
            double progress = Math.min(1.0, (double) (gameTime - start) / ticks);
            return from + (to - from) * progress;
        }

        public double getLerpTarget() { return to; }

        public long getLerpRemainingTime() { return Math.max(0, start + ticks - gameTime); }

        public BorderStatus getStatus() { return to < from ? BorderStatus.SHRINKING : BorderStatus.GROWING; }

        public void onCenterChange() {}

        public BorderExtent update() { return getLerpRemainingTime() <= 0 ? new StaticBorderExtent(to) : this; }
    }
}
