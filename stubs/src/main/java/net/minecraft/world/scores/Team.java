// Stand-in for Minecraft's Team, holding only what this project calls or targets.
package net.minecraft.world.scores;

public abstract class Team {
    public abstract String getName();
}
