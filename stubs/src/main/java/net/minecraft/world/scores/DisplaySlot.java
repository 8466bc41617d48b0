// Stand-in for Minecraft's DisplaySlot, holding only what this project calls or targets.
package net.minecraft.world.scores;

public enum DisplaySlot {
    LIST, SIDEBAR, BELOW_NAME
}
