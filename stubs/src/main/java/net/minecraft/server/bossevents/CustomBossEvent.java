// Stand-in for Minecraft's CustomBossEvent.
package net.minecraft.server.bossevents;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;

/**
 * Setters here send players nothing, unlike the game's bar.
 */
public class CustomBossEvent extends BossEvent {
    private final List<ServerPlayer> players = new ArrayList<>();
    private int value;
    private int max = 100;
    private boolean visible = true;

    public CustomBossEvent(Component name) { super(name); }

    public int getValue() { return value; }
    public void setValue(int value) { this.value = value; }
    public int max() { return max; }
    public void setMax(int max) { this.max = max; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public Collection<ServerPlayer> getPlayers() { return players; }

    public void setPlayers(Collection<ServerPlayer> players) {
        this.players.clear();
        this.players.addAll(players);
    }
}
