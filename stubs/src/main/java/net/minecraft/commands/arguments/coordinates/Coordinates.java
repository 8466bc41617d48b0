// Stand-in for Minecraft's Coordinates.
package net.minecraft.commands.arguments.coordinates;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public interface Coordinates {
    Vec3 getPosition(CommandSourceStack source);

    default BlockPos getBlockPos(CommandSourceStack source) {
        Vec3 pos = getPosition(source);
        return BlockPos.containing(pos.x, pos.y, pos.z);
    }
}
