// Stand-in for Minecraft's ClientboundSetScorePacket, holding only what this project calls or targets.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ClientboundSetScorePacket(String owner, String objectiveName, int score) implements Packet<Object> {
}
