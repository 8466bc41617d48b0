// Stand-in for Minecraft's Node, holding only what this project calls or targets.
package net.minecraft.world.level.pathfinder;

public record Node(int x, int y, int z) {
}
