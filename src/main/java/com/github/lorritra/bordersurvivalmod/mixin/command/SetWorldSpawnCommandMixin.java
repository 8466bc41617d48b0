/*
 * Redirects setworldspawn outside the main dimension. There the position is stored through
 * DimensionMeta.setOrigin and the vanilla command is skipped, while the main dimension falls
 * through to the normal spawn update.
 */
package com.github.lorritra.bordersurvivalmod.mixin.command;

import com.github.lorritra.bordersurvivalmod.register.DimensionMeta;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.coordinates.Coordinates;
import net.minecraft.core.BlockPos;
import net.minecraft.server.commands.SetWorldSpawnCommand;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SetWorldSpawnCommand.class)
public abstract class SetWorldSpawnCommandMixin {

    @Inject(method = "setSpawn", at = @At("HEAD"), cancellable = true)
    private static void setSpawn(CommandSourceStack source, BlockPos pos, Coordinates rotation, CallbackInfoReturnable<Integer> cir) {
        if (!DimensionMeta.isMain(source.getLevel())) {
            DimensionMeta.setOrigin(source.getLevel(), pos);
            // Returning 0 cancels vanilla handling, so the rotation argument is ignored and no
            // vanilla success message is sent.
            cir.setReturnValue(0);
        }
    }
}
