/*
 * Puts farmland trampling under two game rules, one for every falling entity and one for players
 * alone. A player falling on farmland first meets the head injection, which stops the fall early
 * when player trampling is off. Otherwise the original fall logic runs, and its game-rule check is
 * redirected to require both mob griefing and the farmland griefing rule. A player therefore
 * tramples farmland only when all three rules allow it.
 */
package com.github.lorritra.bordersurvivalmod.mixin.gamerules;

import com.github.lorritra.bordersurvivalmod.BsvMod;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FarmlandBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gamerules.GameRule;
import net.minecraft.world.level.gamerules.GameRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FarmlandBlock.class)
public abstract class FarmlandBlockMixin extends Block {
    public FarmlandBlockMixin(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Redirect(
            method = "fallOn",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/gamerules/GameRules;get(Lnet/minecraft/world/level/gamerules/GameRule;)Ljava/lang/Object;")
    )
    private Object fallOn(GameRules instance, GameRule gameRule) {
        return instance.get(GameRules.MOB_GRIEFING) && instance.get(BsvMod.DO_FARMLAND_GRIEFING);
    }

    @Inject(
            method = "fallOn",
            at = @At("HEAD"),
            cancellable = true
    )
    private void fallOnByPlayer(Level level, BlockState state, BlockPos pos, Entity entity, double fallDistance, CallbackInfo ci) {
        // Only runs on the server, where game rules can be read, and only for players; mobs go
        // straight to the redirected check.
        if (level instanceof ServerLevel serverLevel && entity instanceof Player) {
            if (!serverLevel.getGameRules().get(BsvMod.DO_FARMLAND_PLAYER_GRIEFING)) {
                // Calls the plain block fall handling, which applies the fall damage without the
                // farmland-to-dirt step, then cancels so the trampling code never runs.
                super.fallOn(level, state, pos, entity, fallDistance);
                ci.cancel();
            }
        }
    }
}
