// Stand-in for Minecraft's ClipContext.
package net.minecraft.world.level;

public final class ClipContext {
    private ClipContext() {}

    public enum Block {
        COLLIDER, OUTLINE, VISUAL
    }

    public enum Fluid {
        NONE, SOURCE_ONLY, ANY
    }
}
