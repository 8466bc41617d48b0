// The stand-in dedicated server's start, in place of Minecraft's; written for this project.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.loader.impl.launch.BsvLoader;
import net.minecraft.resources.Identifier;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.server.level.ServerPlayer;

/**
 * Loads the mods, starts a server with the vanilla levels plus each --dimension id and each --player in the
 * overworld, ticks it twenty times a second and runs each console line as a command until "stop".
 */
public final class Main {
    private Main() {}

    public static void main(String[] args) throws Exception {
        List<Identifier> dimensions = new ArrayList<>();
        List<String> players = new ArrayList<>();
        // The game's server has no --dimension or --player options; here options come in pairs,
        // any other flag throws, and a lone last argument is ignored.
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--dimension" -> dimensions.add(Identifier.parse(args[i + 1]));
                case "--player" -> players.add(args[i + 1]);
                default -> throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        }
        BsvLoader.invokeEntrypoints();
        DedicatedServer server = new DedicatedServer(dimensions);
        for (String name : players) {
            server.getPlayerList().placeNewPlayer(new ServerPlayer(server, server.overworld(), name));
        }
        server.start();
        MinecraftServer.LOGGER.info("Done! Type a command, or \"stop\" to stop the server.");

        ConcurrentLinkedQueue<String> lines = new ConcurrentLinkedQueue<>();
        Thread console = new Thread(() -> {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    lines.add(line.strip());
                }
            } catch (Exception e) {
                MinecraftServer.LOGGER.error("Console input failed", e);
            }
            lines.add("stop");
        }, "Server console handler");
        console.setDaemon(true);
        console.start();

        // Ticks on the main thread, where the game runs a separate server thread.
        long next = System.nanoTime();
        while (true) {
            next += 50_000_000L;
            long deadline = next;
            server.tickServer(() -> System.nanoTime() < deadline);
            for (String line = lines.poll(); line != null; line = lines.poll()) {
                if (line.equals("stop")) {
                    MinecraftServer.LOGGER.info("Stopping the server");
                    server.stop();
                    return;
                }
                if (!line.isEmpty()) {
                    server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), line);
                }
            }
            long sleep = next - System.nanoTime();
            if (sleep > 0) {
                Thread.sleep(sleep / 1_000_000L);
            }
        }
    }
}
