// Stand-in for Minecraft's NumberFormat.
package net.minecraft.network.chat.numbers;

public interface NumberFormat {
}
