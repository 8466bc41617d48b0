package com.github.lorritra.bordersurvivalmod.block;

import com.github.lorritra.bordersurvivalmod.particle.BsvSimpleParticleType;
import com.github.lorritra.bordersurvivalmod.portal.BsvPortalForcer;
import com.github.lorritra.bordersurvivalmod.register.DimensionMeta;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Portal;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.phys.Vec3;

/**
 * A portal between the overworld and one extra dimension. It stands in a frame of that dimension's
 * shape block, along the X or Z axis, like a nether portal.
 */
public abstract class PortalBlock extends Block implements Portal {
    public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.HORIZONTAL_AXIS;

    public PortalBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(AXIS, Direction.Axis.X));
    }

    protected abstract ResourceKey<Level> bindDimension();

    protected abstract ResourceKey<PoiType> bindPoiType();

    protected abstract BsvSimpleParticleType getParticleType();

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AXIS);
    }

    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        entity.setAsInsidePortal(this, pos);
    }

    /**
     * Players wait 80 ticks in the portal, other entities go at once, as at a nether portal.
     */
    @Override
    public int getPortalTransitionTime(ServerLevel level, Entity entity) {
        return entity instanceof Player ? 80 : 0;
    }

    /**
     * From the bound dimension back to the overworld, from anywhere else into the bound dimension:
     * to the nearest portal of this kind inside the destination's border, else to its origin. None
     * while the destination is not loaded.
     */
    @Override
    public TeleportTransition getPortalDestination(ServerLevel level, Entity entity, BlockPos pos) {
        ResourceKey<Level> destinationKey = level.dimension() == bindDimension() ? Level.OVERWORLD : bindDimension();
        if (!DimensionMeta.isValidLevel(destinationKey)) {
            return null;
        }
        ServerLevel destination = level.getServer().getLevel(destinationKey);
        BlockPos target = new BsvPortalForcer(destination)
                .findClosestPortalPositionBsv(bindPoiType(), pos, destination.getWorldBorder())
                .orElseGet(() -> DimensionMeta.getOrigin(destination));
        return new TeleportTransition(destination, new Vec3(target.getX() + 0.5, target.getY(), target.getZ() + 0.5));
    }

    /**
     * Turns to air when a neighbour in the portal's plane is neither this portal nor the frame.
     */
    @Override
    protected BlockState updateShape(BlockState state, Level level, BlockPos pos, Direction directionToNeighbour,
                                     BlockPos neighbourPos, BlockState neighbourState) {
        Direction.Axis neighbourAxis = directionToNeighbour.getAxis();
        boolean inPlane = neighbourAxis == state.getValue(AXIS) || neighbourAxis == Direction.Axis.Y;
        if (inPlane && !neighbourState.is(this) && !neighbourState.is(DimensionMeta.getByKey(bindDimension()).shapeBlock())) {
            return Blocks.AIR.defaultBlockState();
        }
        return state;
    }

    /**
     * Four particles of this portal's type a tick, drifting as at a nether portal.
     */
    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        for (int i = 0; i < 4; i++) {
            double x = pos.getX() + random.nextDouble();
            double y = pos.getY() + random.nextDouble();
            double z = pos.getZ() + random.nextDouble();
            double xd = (random.nextFloat() - 0.5) * 0.5;
            double yd = (random.nextFloat() - 0.5) * 0.5;
            double zd = (random.nextFloat() - 0.5) * 0.5;
            level.addParticle(getParticleType(), x, y, z, xd, yd, zd);
        }
    }
}
