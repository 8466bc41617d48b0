// Stand-in for Minecraft's Unit, holding only what this project calls or targets.
package net.minecraft.util;

public enum Unit {
    INSTANCE
}
