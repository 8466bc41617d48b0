// Stand-in for Minecraft's ClientboundSetScorePacket.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

/**
 * Lacks the game's display and number format.
 */
public record ClientboundSetScorePacket(String owner, String objectiveName, int score) implements Packet<Object> {
}
