// Stand-in for Minecraft's DifficultyInstance.
package net.minecraft.world;

public class DifficultyInstance {
    private final float specialMultiplier;
    /**
     * The multiplier is taken as given, where the game derives it.
     */
    public DifficultyInstance(float specialMultiplier) { this.specialMultiplier = specialMultiplier; }
    public float getSpecialMultiplier() { return specialMultiplier; }
}
