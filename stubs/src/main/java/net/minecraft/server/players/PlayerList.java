// Stand-in for Minecraft's PlayerList.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ServerScoreboard;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.scores.DisplaySlot;
import net.minecraft.world.scores.Objective;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    public PlayerList(MinecraftServer server) { this.server = server; }
    public List<ServerPlayer> getPlayers() { return players; }
    public int getPlayerCount() { return players.size(); }

    /** A joining player enters its level and is sent the scoreboard. */
    public void placeNewPlayer(ServerPlayer player) {
        // Unlike the game's placeNewPlayer, this one loads no saved data and sends no login or
        // world packets; it only adds, spawns, sends the scoreboard and announces the join.
        players.add(player);
        player.level().addFreshEntity(player);
        updateEntireScoreboard(server.getScoreboard(), player);
        broadcastSystemMessage(Component.translatable("multiplayer.player.joined", player.getDisplayName()), false);
    }

    /** Sends each objective shown in a display slot once. */
    protected void updateEntireScoreboard(ServerScoreboard scoreboard, ServerPlayer player) {
        // The game also sends every scoreboard team before the display objectives; this stub sends
        // only the objectives.
        Set<Objective> set = new HashSet<>();
        for (DisplaySlot slot : DisplaySlot.values()) {
            Objective objective = scoreboard.getDisplayObjective(slot);
            if (objective != null && !set.contains(objective)) {
                for (Packet<?> packet : scoreboard.getStartTrackingPackets(objective)) {
                    player.connection.send(packet);
                }
                set.add(objective);
            }
        }
    }

    public void broadcastSystemMessage(Component message, boolean overlay) {
        if (!overlay) {
            server.sendSystemMessage(message);
        }
        for (ServerPlayer player : players) {
            player.sendSystemMessage(message, overlay);
        }
    }

    /** Replaces a dead player with a new one in the same level, keeping what the rules allow. */
    public ServerPlayer respawn(ServerPlayer oldPlayer, boolean keepAllPlayerData) {
        ServerLevel level = oldPlayer.level();
        // The new player stays in the old one's level; the game's respawn looks up the respawn
        // point and may move the player to another dimension.
        ServerPlayer player = new ServerPlayer(server, level, oldPlayer.getScoreboardName());
        player.restoreFrom(oldPlayer, keepAllPlayerData);
        level.removeEntity(oldPlayer);
        players.set(players.indexOf(oldPlayer), player);
        level.addFreshEntity(player);
        return player;
    }
}
