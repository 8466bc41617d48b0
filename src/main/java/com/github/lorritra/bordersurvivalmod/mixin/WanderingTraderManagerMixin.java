/*
 * Announces each wandering trader spawn to all online players. The injection sits just before the
 * new trader is given its home position inside WanderingTraderSpawner.spawn, so it runs only once
 * a trader entity exists. It puts the trader's block coordinates into a gold translatable chat
 * message.
 */
package com.github.lorritra.bordersurvivalmod.mixin;

import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.npc.wanderingtrader.WanderingTrader;
import net.minecraft.world.entity.npc.wanderingtrader.WanderingTraderSpawner;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(WanderingTraderSpawner.class)
public abstract class WanderingTraderManagerMixin {

    /**
     * CAPTURE_FAILSOFT skips the injection with a warning, instead of crashing, if the captured
     * locals do not match the vanilla method.
     */
    @Inject(
            method = "spawn",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/npc/wanderingtrader/WanderingTrader;setHomeTo(" +
                            "Lnet/minecraft/core/BlockPos;I)V"
            ),
            locals = LocalCapture.CAPTURE_FAILSOFT
    )
    private void spawn(ServerLevel serverLevel,
                       CallbackInfoReturnable<Boolean> cir,
                       Player player,
                       BlockPos playerPos, int radius,
                       PoiManager poiManager,
                       Optional meetingPoint,
                       BlockPos searchCenter,
                       BlockPos spawnPos,
                       WanderingTrader wanderingTrader
    ) {
        // Every player gets the message, not only the one the spawn was centered on.
        serverLevel.getServer().getPlayerList().getPlayers().forEach(onlinePlayer -> {
            onlinePlayer.sendSystemMessage(Component.translatable(
                    "border_survival.message.wandering_trader_spawn",
                    wanderingTrader.getBlockX(),
                    wanderingTrader.getBlockY(),
                    wanderingTrader.getBlockZ()
            ).setStyle(Style.EMPTY.withColor(ChatFormatting.GOLD)));
        });
    }
}
