// Stand-in for Minecraft's Packet, holding only what this project calls or targets.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
