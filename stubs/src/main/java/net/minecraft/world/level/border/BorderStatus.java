// Stand-in for Minecraft's BorderStatus, holding only what this project calls or targets.
package net.minecraft.world.level.border;

public enum BorderStatus {
    GROWING, SHRINKING, STATIONARY
}
