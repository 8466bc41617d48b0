// Stand-in for Minecraft's Score.
package net.minecraft.world.scores;

public class Score implements ReadOnlyScoreInfo {
    int value;

    @Override
    public int value() { return value; }
}
