// Stand-in for Minecraft's Node.
package net.minecraft.world.level.pathfinder;

public record Node(int x, int y, int z) {
}
