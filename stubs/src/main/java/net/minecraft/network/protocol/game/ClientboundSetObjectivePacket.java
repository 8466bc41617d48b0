// Stand-in for Minecraft's ClientboundSetObjectivePacket.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

/** method 0 adds the objective on the client, 1 removes it. */
public record ClientboundSetObjectivePacket(String objectiveName, int method) implements Packet<Object> {
}
