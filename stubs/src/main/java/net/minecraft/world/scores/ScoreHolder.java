// Stand-in for Minecraft's ScoreHolder, holding only what this project calls or targets.
package net.minecraft.world.scores;

public interface ScoreHolder {
    String getScoreboardName();

    static ScoreHolder forNameOnly(String name) {
        return () -> name;
    }
}
