// Stand-in for Minecraft's DataComponentType, holding only what this project calls or targets.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {
}
