// Stand-in for Minecraft's DeltaTracker, holding only what this project calls or targets.
package net.minecraft.client;

public interface DeltaTracker {
    float getGameTimeDeltaPartialTick(boolean runsNormally);
}
