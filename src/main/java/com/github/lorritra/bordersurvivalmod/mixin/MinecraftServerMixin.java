/*
 * Drives per-tick logic from the end of MinecraftServer.tickServer, passing the server to
 * BorderMode and to the tick event.
 */
package com.github.lorritra.bordersurvivalmod.mixin;

import com.github.lorritra.bordersurvivalmod.event.ServerTickEvents;
import com.github.lorritra.bordersurvivalmod.mode.BorderMode;

import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ServerScoreboard;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MinecraftServer.class)
public abstract class MinecraftServerMixin {

    @Shadow
    public abstract ServerScoreboard getScoreboard();

    /**
     * At RETURN the mode logic runs after each vanilla server tick finishes, once per tick, and
     * then the RETURN_SERVER_TICK listeners.
     */
    @Inject(method = "tickServer", at = @At("RETURN"))
    private void onEndTick(BooleanSupplier haveTime, CallbackInfo ci) {
        // The cast through Object is needed because the mixin class is not declared as a
        // MinecraftServer at compile time, though at run time this is the server.
        BorderMode.tickServer((MinecraftServer) (Object) this);
        ServerTickEvents.RETURN_SERVER_TICK.invoker().onReturnTick((MinecraftServer) (Object) this);
    }

}
