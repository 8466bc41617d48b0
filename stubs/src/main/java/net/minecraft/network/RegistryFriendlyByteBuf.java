// Stand-in for Minecraft's RegistryFriendlyByteBuf, holding only what this project calls or targets.
package net.minecraft.network;

public class RegistryFriendlyByteBuf {
}
