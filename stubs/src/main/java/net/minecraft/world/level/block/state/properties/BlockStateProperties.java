// Stand-in for Minecraft's BlockStateProperties.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

import net.minecraft.core.Direction;

/**
 * Only one property, where the game's class defines many.
 */
public final class BlockStateProperties {
    public static final EnumProperty<Direction.Axis> HORIZONTAL_AXIS = EnumProperty.create("axis", List.of(Direction.Axis.X, Direction.Axis.Z));
    private BlockStateProperties() {}
}
