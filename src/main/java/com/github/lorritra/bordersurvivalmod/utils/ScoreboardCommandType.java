package com.github.lorritra.bordersurvivalmod.utils;

/**
 * The kind of change a scoreboard command made to a score; it picks the overlay tip. It stands
 * outside the mixin package, since the game's command class refers to it once the mixin is merged.
 */
public enum ScoreboardCommandType {
    SET, ADD, REMOVE
}
