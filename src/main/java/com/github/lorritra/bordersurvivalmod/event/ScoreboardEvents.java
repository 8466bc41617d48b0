/*
 * Declares a Fabric event for scoreboard score changes. The array-backed invoker calls every
 * registered SetScore listener, in registration order, with the server, objective, holder and new
 * value.
 */
package com.github.lorritra.bordersurvivalmod.event;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;

public final class ScoreboardEvents {

    private ScoreboardEvents() {
    }


    /**
     * With no listeners the invoker loops over an empty array and does nothing.
     */
    public static final Event<SetScore> SET_SCORE = EventFactory.createArrayBacked(SetScore.class,
            callbacks -> (server, obj, holder, value) -> {
                for (SetScore event : callbacks) {
                    event.set(server, obj, holder, value);
                }
            }
    );

    @FunctionalInterface
    public interface SetScore {
        void set(MinecraftServer server, Objective objective, ScoreHolder scoreHolder, int score);
    }
}
