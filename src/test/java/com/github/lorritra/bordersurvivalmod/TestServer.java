package com.github.lorritra.bordersurvivalmod;

import java.util.Arrays;
import java.util.List;

import net.fabricmc.loader.impl.launch.BsvLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.server.level.ServerPlayer;

/**
 * Starts a stand-in server the way net.minecraft.server.Main does: the mod's entrypoints first,
 * then the server with the extra dimensions, the players in the overworld, and SERVER_STARTED.
 */
public final class TestServer {
    private TestServer() {
    }

    /** The tests run on the client side, so the client exists beside the server, as in a game. */
    public static final Minecraft CLIENT;

    static {
        BsvLoader.invokeEntrypoints();
        CLIENT = new Minecraft();
    }

    public static MinecraftServer start(String... dimensions) {
        MinecraftServer server = new DedicatedServer(Arrays.stream(dimensions).map(Identifier::parse).toList());
        server.start();
        return server;
    }

    public static ServerPlayer join(MinecraftServer server, String name) {
        ServerPlayer player = new ServerPlayer(server, server.overworld(), name);
        server.getPlayerList().placeNewPlayer(player);
        return player;
    }

    /** Runs a typed command as the console and returns its result. */
    public static int run(MinecraftServer server, String command) {
        return server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), command);
    }

    public static void tick(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tickServer(() -> true);
        }
    }

    public static List<String> console(MinecraftServer server) {
        return server.consoleMessages.stream().map(c -> c.getString()).toList();
    }
}
