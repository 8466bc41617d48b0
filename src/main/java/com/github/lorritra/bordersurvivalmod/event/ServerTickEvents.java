/*
 * Declares a Fabric event that MinecraftServerMixin fires after each server tick; its invoker
 * passes the server to each registered ReturnTick listener in turn.
 */
package com.github.lorritra.bordersurvivalmod.event;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.server.MinecraftServer;

public class ServerTickEvents {

    private ServerTickEvents() {
    }


    public static final Event<ReturnTick> RETURN_SERVER_TICK = EventFactory.createArrayBacked(ReturnTick.class,
            callbacks -> (server) -> {
                for (ReturnTick event : callbacks) {
                    event.onReturnTick(server);
                }

            });

    @FunctionalInterface
    public interface ReturnTick {
        void onReturnTick(MinecraftServer server);
    }
}
