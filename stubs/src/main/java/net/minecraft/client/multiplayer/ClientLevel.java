// Stand-in for Minecraft's ClientLevel.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.scores.Scoreboard;

/** The level the client shows, with the scoreboard the server synced to it. */
public class ClientLevel extends Level {
    private final Scoreboard scoreboard = new Scoreboard();
    /** The particles added this session, by type. */
    public final List<ParticleOptions> particles = new ArrayList<>();
    public ClientLevel(ResourceKey<Level> dimension, DimensionType dimensionType) { super(dimension, dimensionType, true, 0L); }

    @Override
    public Scoreboard getScoreboard() { return scoreboard; }

    @Override
    public Difficulty getDifficulty() { return Difficulty.NORMAL; }

    @Override
    public void addParticle(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
        particles.add(options);
    }

    public void setDayTime(long dayTime) { this.dayTime = dayTime; }
}
