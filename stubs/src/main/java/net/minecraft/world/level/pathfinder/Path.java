// Stand-in for Minecraft's Path.
package net.minecraft.world.level.pathfinder;

import java.util.List;

import net.minecraft.core.BlockPos;

/**
 * No current node index, so progress along it isn't tracked.
 */
public class Path {
    public final List<Node> nodes;
    private final BlockPos target;

    public Path(List<Node> nodes, BlockPos target) {
        this.nodes = nodes;
        this.target = target;
    }

    public BlockPos getTarget() { return target; }
}
