/*
 * Reads and writes integer scores by holder and objective name, going through
 * getOrCreatePlayerScore so missing entries are created, and derives a weather override from three
 * holders in the "bin" objective.
 */
package com.github.lorritra.bordersurvivalmod.utils;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

public class ScoreboardUtil {
    /**
     * Level overloads use that level's scoreboard; reading a score that does not exist yet creates
     * the entry, so even a get can add to the scoreboard.
     */
    public static int getScore(Level level, String playerName, String objectiveName) {
        Scoreboard scoreboard = level.getScoreboard();
        Objective obj = scoreboard.getObjective(objectiveName);
        return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(playerName), obj).get();
    }

    public static int getScore(Level level, ScoreHolder scoreHolder, String objectiveName) {
        Scoreboard scoreboard = level.getScoreboard();
        Objective obj = scoreboard.getObjective(objectiveName);
        return scoreboard.getOrCreatePlayerScore(scoreHolder, obj).get();
    }

    public static void setScore(Level level, String playerName, String objectiveName, int value) {
        Scoreboard scoreboard = level.getScoreboard();
        Objective obj = scoreboard.getObjective(objectiveName);
        scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(playerName), obj).set(value);
    }

    public static int getScore(Scoreboard scoreboard, String playerName, String objectiveName) {
        Objective obj = scoreboard.getObjective(objectiveName);
        return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(playerName), obj).get();
    }

    public static void setScore(Scoreboard scoreboard, String playerName, String objectiveName, int value) {
        Objective obj = scoreboard.getObjective(objectiveName);
        scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(playerName), obj).set(value);
    }

    /**
     * Returns NONE when the "bin" objective is absent, otherwise reads forever, tryKing and
     * kingType from it; snow is checked before rain, so a kingType of 253 or more wins over a
     * tryKing of 1 to 3.
     */
    public static Biome.Precipitation getPrecipitation(Scoreboard scoreboard) {
        if (!scoreboard.getObjectiveNames().contains("bin"))
            return Biome.Precipitation.NONE;
        int binForever = getScore(scoreboard, "forever", "bin");
        int binTryKing = getScore(scoreboard, "tryKing", "bin");
        int binKingType = getScore(scoreboard, "kingType", "bin");
        // Example: forever 1, tryKing 2, kingType 10 gives RAIN; the same with kingType 253 gives
        // SNOW; forever 0, or tryKing 5 with kingType below 253, gives NONE.
        if (binForever == 1) {
            if (binTryKing == 0 || binTryKing == 4 || binKingType >= 253)
                return Biome.Precipitation.SNOW;
            if (binTryKing == 3 || binTryKing == 2 || binTryKing == 1)
                return Biome.Precipitation.RAIN;
        }
        return Biome.Precipitation.NONE;
    }
}
