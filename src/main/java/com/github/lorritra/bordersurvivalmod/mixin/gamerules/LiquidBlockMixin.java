/*
 * Intercepts the block placement in LiquidBlock.shouldSpreadLiquid, the step where lava meeting
 * water hardens, and under the mod's deepslate rule swaps the block that gets placed.
 */
package com.github.lorritra.bordersurvivalmod.mixin.gamerules;

import com.github.lorritra.bordersurvivalmod.BsvMod;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(LiquidBlock.class)
public abstract class LiquidBlockMixin {

    /**
     * While DO_RENEWABLE_DEEPSLATE is on, lava meeting water below Y 0 forms cobbled deepslate
     * where it would form cobblestone.
     */
    @Redirect(
            method = "shouldSpreadLiquid",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/Level;setBlockAndUpdate(Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/state/BlockState;)Z")
    )
    private boolean shouldSpreadLiquid(Level level, BlockPos pos, BlockState state) {
        // Only a cobblestone result at a negative Y on a server level is swapped. Other results
        // such as obsidian, and calls on a client level, pass through unchanged. Y 0 itself still
        // gives cobblestone.
        if (state.is(Blocks.COBBLESTONE) && pos.getY() < 0 && level instanceof ServerLevel serverLevel
                && serverLevel.getGameRules().get(BsvMod.DO_RENEWABLE_DEEPSLATE)) {
            return level.setBlockAndUpdate(pos, Blocks.COBBLED_DEEPSLATE.defaultBlockState());
        }
        // Any case not swapped places the state the game chose and returns that call's result.
        return level.setBlockAndUpdate(pos, state);
    }
}
