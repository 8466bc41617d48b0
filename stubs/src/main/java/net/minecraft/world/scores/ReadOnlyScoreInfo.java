// Stand-in for Minecraft's ReadOnlyScoreInfo, holding only what this project calls or targets.
package net.minecraft.world.scores;

public interface ReadOnlyScoreInfo {
    int value();
}
