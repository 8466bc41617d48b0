// Stand-in for Minecraft's ScoreAccess, holding only what this project calls or targets.
package net.minecraft.world.scores;

public interface ScoreAccess {
    int get();

    void set(int value);

    default int add(int amount) {
        set(get() + amount);
        return get();
    }
}
