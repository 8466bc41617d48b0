// Stand-in for Minecraft's Score, holding only what this project calls or targets.
package net.minecraft.world.scores;

public class Score implements ReadOnlyScoreInfo {
    int value;

    @Override
    public int value() {
        return value;
    }
}
