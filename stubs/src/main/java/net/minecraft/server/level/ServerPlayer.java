// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import com.mojang.datafixers.util.Either;

import net.minecraft.commands.CommandSource;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.gamerules.GameRules;

public class ServerPlayer extends Player implements CommandSource {
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();
    /** Each system message this player was sent, with whether it went to the overlay. */
    public final List<Component> chatMessages = new ArrayList<>();
    public final List<Component> overlayMessages = new ArrayList<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(EntityTypes.PLAYER, level, name);
    }

    @Override
    public ServerLevel level() { return (ServerLevel) super.level(); }

    @Override
    public void sendSystemMessage(Component message) { sendSystemMessage(message, false); }

    /**
     * Besides sending the packet, this stub stores the message in a list and writes it to the log,
     * which Minecraft's player does not do.
     */
    public void sendSystemMessage(Component message, boolean overlay) {
        (overlay ? overlayMessages : chatMessages).add(message);
        connection.send(new ClientboundSystemChatPacket(message, overlay));
        MinecraftServer.LOGGER.info("[to {}{}] {}", getScoreboardName(), overlay ? ", overlay" : "", message.getString());
    }

    /** Sleeping is not possible while it is day and clear. */
    @Override
    public Either<BedSleepingProblem, Unit> startSleepInBed(BlockPos pos) {
        long time = level().getOverworldClockTime() % 24000;
        if (time < 12542 && !level().isThundering()) {
            return Either.left(BedSleepingProblem.NOT_POSSIBLE_NOW);
        }
        return super.startSleepInBed(pos);
    }

    /** Copies what a respawned player keeps from the one that died. */
    public void restoreFrom(ServerPlayer oldPlayer, boolean keepEverything) {
        // When keepEverything is true, Minecraft also carries over health, food and other state;
        // this stub copies only inventory, experience and score in both branches.
        if (keepEverything) {
            this.transferInventoryXpAndScore(oldPlayer);
        } else if (level().getGameRules().get(GameRules.KEEP_INVENTORY) || oldPlayer.isSpectator()) {
            this.transferInventoryXpAndScore(oldPlayer);
        }
    }

    private void transferInventoryXpAndScore(Player oldPlayer) {
        getInventory().replaceWith(oldPlayer.getInventory());
        experienceLevel = oldPlayer.experienceLevel;
        totalExperience = oldPlayer.totalExperience;
        experienceProgress = oldPlayer.experienceProgress;
        setScore(oldPlayer.getScore());
    }
}
