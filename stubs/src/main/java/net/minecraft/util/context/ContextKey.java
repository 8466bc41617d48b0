// Stand-in for Minecraft's ContextKey, holding only what this project calls or targets.
package net.minecraft.util.context;

public record ContextKey<T>(String name) {
}
