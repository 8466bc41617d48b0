/*
 * When the server sends a player the whole scoreboard, the borderParam, bin and borderColor
 * objectives are sent too, whether or not they sit in a display slot. The injection runs just
 * before the loop over display slots. It sends the start-tracking packets for each objective that
 * exists, then adds it to the method's local set of objectives already sent.
 */
package com.github.lorritra.bordersurvivalmod.mixin.sync;

import com.llamalad7.mixinextras.sugar.Local;

import java.util.Set;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.ServerScoreboard;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.scores.Objective;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerList.class)
public abstract class PlayerManagerMixin {
    @Inject(
            method = "updateEntireScoreboard",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/scores/DisplaySlot;values()[Lnet/minecraft/world/scores/DisplaySlot;"))
    private void sendScoreboard(
            ServerScoreboard scoreboard,
            ServerPlayer player,
            CallbackInfo ci,
            @Local Set<Objective> set) {
        // A missing objective is skipped, so this works before checkInitScoreboard has created the
        // objectives.
        Objective borderParam = scoreboard.getObjective("borderParam");
        if (borderParam != null) {
            for (Packet<?> packet : scoreboard.getStartTrackingPackets(borderParam))
                player.connection.send(packet);
            // Marking the objective as sent stops the display-slot loop from sending its packets a
            // second time if it is also displayed.
            set.add(borderParam);
        }
        // The same send-then-mark sequence repeats for bin and then for borderColor.
        Objective bin = scoreboard.getObjective("bin");
        if (bin != null) {
            for (Packet<?> packet : scoreboard.getStartTrackingPackets(bin))
                player.connection.send(packet);
            set.add(bin);
        }
        Objective borderColor = scoreboard.getObjective("borderColor");
        if (borderColor != null) {
            for (Packet<?> packet : scoreboard.getStartTrackingPackets(borderColor))
                player.connection.send(packet);
            set.add(borderColor);
        }
    }
}
