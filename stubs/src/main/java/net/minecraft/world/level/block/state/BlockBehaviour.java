// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import java.util.function.Function;
import java.util.function.ToIntFunction;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;

public abstract class BlockBehaviour {
    protected final Properties properties;
    protected final float explosionResistance;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
        this.explosionResistance = properties.explosionResistance;
    }

    protected abstract MapCodec<? extends Block> codec();

    protected static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) {
        return MapCodec.unit(() -> factory.apply(Properties.of()));
    }

    /** The state this block takes after a neighbour changed; unchanged by default. */
    protected BlockState updateShape(BlockState state, Level level, BlockPos pos, Direction directionToNeighbour,
                                     BlockPos neighbourPos, BlockState neighbourState) {
        return state;
    }

    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {}
    public float getExplosionResistance() { return explosionResistance; }

    public static class Properties {
        private float destroyTime;
        private float explosionResistance;
        private ToIntFunction<BlockState> lightEmission = state -> 0;
        private FluidState fluidState = FluidState.EMPTY;

        public static Properties of() { return new Properties(); }

        /**
         * This changes nothing in the stub, while Minecraft's noCollision turns off collision and
         * occlusion.
         */
        public Properties noCollision() { return this; }

        public Properties strength(float strength) { return strength(strength, strength); }

        public Properties strength(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0F, explosionResistance);
            return this;
        }

        public Properties lightLevel(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }

        public Properties fluid(FluidState fluidState) {
            this.fluidState = fluidState;
            return this;
        }
    }

    public abstract static class BlockStateBase {
        private final Block block;

        protected BlockStateBase(Block block) { this.block = block; }

        public Block getBlock() { return block; }

        public boolean is(Block other) { return block == other; }

        public boolean isAir() { return block.isAir(); }

        public int getLightEmission() { return block.properties.lightEmission.applyAsInt((BlockState) this); }

        public FluidState getFluidState() { return block.properties.fluidState; }

        public void entityInside(Level level, BlockPos pos, Entity entity) {
            block.entityInside((BlockState) this, level, pos, entity);
        }

        public BlockState updateShape(Level level, BlockPos pos, Direction directionToNeighbour, BlockPos neighbourPos, BlockState neighbourState) {
            return block.updateShape((BlockState) this, level, pos, directionToNeighbour, neighbourPos, neighbourState);
        }

        /** How fast the block breaks; -1 means it cannot be broken. */
        public float getDestroySpeed(BlockGetter level, BlockPos pos) { return block.properties.destroyTime; }
    }
}
