// Stand-in for Minecraft's SetWorldSpawnCommand.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.commands.arguments.coordinates.Coordinates;
import net.minecraft.commands.arguments.coordinates.WorldCoordinates;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.storage.LevelData;

/** setworldspawn [<pos>]: the source's level respawns players there. */
public class SetWorldSpawnCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("setworldspawn").requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                .executes(c -> setSpawn(c.getSource(), WorldCoordinates.current().getBlockPos(c.getSource()), WorldCoordinates.current()))
                .then(Commands.argument("pos", BlockPosArgument.blockPos())
                        .executes(c -> setSpawn(c.getSource(), BlockPosArgument.getBlockPos(c, "pos"), WorldCoordinates.current()))));
    }

    private static int setSpawn(CommandSourceStack source, BlockPos pos, Coordinates rotation) {
        // The rotation argument is ignored and the yaw always comes from the source, unlike
        // Minecraft's command, which also takes an optional angle.
        float yaw = source.getRotation().y;
        source.getLevel().setRespawnData(new LevelData.RespawnData(pos, yaw, 0.0F));
        source.sendSuccess(() -> Component.translatable("commands.setworldspawn.success", pos.getX(), pos.getY(), pos.getZ(), yaw), true);
        return 1;
    }
}
