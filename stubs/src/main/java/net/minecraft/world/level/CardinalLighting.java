// Stand-in for Minecraft's CardinalLighting, holding only what this project calls or targets.
package net.minecraft.world.level;

public final class CardinalLighting {
    private CardinalLighting() {
    }

    public enum Type {
        DEFAULT, NETHER
    }
}
