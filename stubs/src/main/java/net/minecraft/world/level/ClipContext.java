// Stand-in for Minecraft's ClipContext.
package net.minecraft.world.level;

public final class ClipContext {
    private ClipContext() {}

    /**
     * One mode only, where the game has more.
     */
    public enum Block {
        COLLIDER
    }

    public enum Fluid {
        NONE
    }
}
