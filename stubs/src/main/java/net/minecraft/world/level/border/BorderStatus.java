// Stand-in for Minecraft's BorderStatus.
package net.minecraft.world.level.border;

public enum BorderStatus {
    GROWING, SHRINKING, STATIONARY
}
