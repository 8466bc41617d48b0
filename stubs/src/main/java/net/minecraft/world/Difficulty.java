// Stand-in for Minecraft's Difficulty.
package net.minecraft.world;

public enum Difficulty {
    /**
     * The game's EASY and HARD are absent here.
     */
    PEACEFUL(0), NORMAL(2);
    private final int id;
    Difficulty(int id) { this.id = id; }
    public int getId() { return id; }
}
