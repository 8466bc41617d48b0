// Stand-in for Fabric API's FakePlayer.
package net.fabricmc.fabric.api.entity;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** A player that no one plays, one per level, never in the player list. */
public class FakePlayer extends ServerPlayer {
    private static final Map<ServerLevel, FakePlayer> PLAYERS = new WeakHashMap<>();
    protected FakePlayer(ServerLevel level) { super(level.getServer(), level, "[Minecraft]"); }
    public static synchronized FakePlayer get(ServerLevel level) { return PLAYERS.computeIfAbsent(level, FakePlayer::new); }
}
