// Stand-in for Minecraft's PathNavigation.
package net.minecraft.world.entity.ai.navigation;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;

/** Straight-line paths over the blocks between the mob and its goal. */
public class PathNavigation {
    private final Mob mob;
    private Path path;
    public PathNavigation(Mob mob) { this.mob = mob; }
    public Path createPath(Entity target, int accuracy) { return createPath(target.blockPosition(), accuracy); }

    /**
     * Always builds a straight line, ignoring walls, accuracy and reachability, unlike Minecraft,
     * which pathfinds and can give null.
     */
    public Path createPath(BlockPos target, int accuracy) {
        BlockPos from = mob.blockPosition();
        int steps = Math.max(Math.max(Math.abs(target.getX() - from.getX()), Math.abs(target.getY() - from.getY())),
                Math.abs(target.getZ() - from.getZ()));
        List<Node> nodes = new ArrayList<>();
        for (int i = 0; i <= steps; i++) {
            double t = steps == 0 ? 1.0 : (double) i / steps;
            nodes.add(new Node((int) Math.round(from.getX() + (target.getX() - from.getX()) * t),
                    (int) Math.round(from.getY() + (target.getY() - from.getY()) * t),
                    (int) Math.round(from.getZ() + (target.getZ() - from.getZ()) * t)));
        }
        return new Path(nodes, target);
    }

    /**
     * Always true here, and speed is ignored.
     */
    public boolean moveTo(Entity target, double speed) {
        this.path = createPath(target, 0);
        return true;
    }

    public Path getPath() { return path; }
}
