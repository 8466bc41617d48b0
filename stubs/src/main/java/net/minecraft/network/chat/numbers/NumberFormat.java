// Stand-in for Minecraft's NumberFormat, holding only what this project calls or targets.
package net.minecraft.network.chat.numbers;

public interface NumberFormat {
}
