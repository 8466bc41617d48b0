// Stand-in for Minecraft's ServerScoreboard.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetObjectivePacket;
import net.minecraft.network.protocol.game.ClientboundSetScorePacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Score;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

/** Sends tracked objectives and their score changes to every player. */
public class ServerScoreboard extends Scoreboard {
    private final MinecraftServer server;
    private final Set<Objective> trackedObjectives = new HashSet<>();
    public ServerScoreboard(MinecraftServer server) { this.server = server; }

    @Override
    protected void onScoreChanged(ScoreHolder holder, Objective objective, Score score) {
        super.onScoreChanged(holder, objective, score);
        if (trackedObjectives.contains(objective)) {
            broadcast(new ClientboundSetScorePacket(holder.getScoreboardName(), objective.getName(), score.value()));
        }
    }

    @Override
    protected void onObjectiveRemoved(Objective objective) {
        super.onObjectiveRemoved(objective);
        if (trackedObjectives.contains(objective)) {
            stopTrackingObjective(objective);
        }
    }

    public List<Packet<?>> getStartTrackingPackets(Objective objective) {
        List<Packet<?>> packets = new ArrayList<>();
        packets.add(new ClientboundSetObjectivePacket(objective.getName(), 0));
        for (Map.Entry<String, Integer> entry : listScores(objective).entrySet()) {
            packets.add(new ClientboundSetScorePacket(entry.getKey(), objective.getName(), entry.getValue()));
        }
        return packets;
    }

    /**
     * No display slots exist here to start tracking; in the game an objective is tracked once it
     * is shown in a slot, and its start packets set those slots too.
     */
    public void startTrackingObjective(Objective objective) {
        for (Packet<?> packet : getStartTrackingPackets(objective)) {
            broadcast(packet);
        }
        trackedObjectives.add(objective);
    }

    public void stopTrackingObjective(Objective objective) {
        broadcast(new ClientboundSetObjectivePacket(objective.getName(), 1));
        trackedObjectives.remove(objective);
    }

    private void broadcast(Packet<?> packet) {
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            player.connection.send(packet);
        }
    }
}
