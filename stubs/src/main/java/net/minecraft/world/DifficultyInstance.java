// Stand-in for Minecraft's DifficultyInstance, holding only what this project calls or targets.
package net.minecraft.world;

public class DifficultyInstance {
    private final float specialMultiplier;

    public DifficultyInstance(float specialMultiplier) {
        this.specialMultiplier = specialMultiplier;
    }

    public float getSpecialMultiplier() {
        return specialMultiplier;
    }
}
