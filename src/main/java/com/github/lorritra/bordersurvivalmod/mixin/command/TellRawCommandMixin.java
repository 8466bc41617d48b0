/*
 * Replaces vanilla tellraw registration so that each recipient receives the message behind a
 * translatable dimension label. The label is coloured from DimensionMeta. The overwritten register
 * rebuilds the tellraw → targets → message command tree. Its executor resolves the message
 * separately for each matched player and sends it as a system message. The command result is the
 * number of players messaged.
 */
package com.github.lorritra.bordersurvivalmod.mixin.command;

import com.github.lorritra.bordersurvivalmod.register.DimensionMeta;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.ComponentArgument;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.server.commands.TellRawCommand;
import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(TellRawCommand.class)
public abstract class TellRawCommandMixin {
    // Prefixes every tellraw message with the sender's dimension tag in its primary colour
    @Overwrite
    public static void register(
            CommandDispatcher<CommandSourceStack> dispatcher,
            CommandBuildContext commandRegistryAccess
    ) {
        // Only sources with gamemaster permission may run the command. The argument names
        // "targets" and "message" must match the names the executor looks up, or those lookups
        // fail when the command runs.
        dispatcher.register(
                Commands.literal("tellraw")
                        .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                        .then(
                                Commands.argument("targets", EntityArgument.players())
                                        .then(
                                                Commands.argument(
                                                                "message",
                                                                ComponentArgument.textComponent(commandRegistryAccess)
                                                        )
                                                        .executes(
                                                                context -> {
                                                                    // Counts the messages sent; Brigadier takes the
                                                                    // lambda's int return as the command's result value.
                                                                    int i = 0;
                                                                    // The target selector is resolved once per
                                                                    // execution, and each matched player is handled in
                                                                    // turn.
                                                                    for (ServerPlayer serverPlayer : EntityArgument
                                                                            .getPlayers(context, "targets")
                                                                    ) {
                                                                        // The prefix key comes from the sender's level, not
                                                                        // the recipient's. For example, a command run in the
                                                                        // overworld yields
                                                                        // "border_survival.message.dimension.overworld" for
                                                                        // every target. The message is appended as a child
                                                                        // of the styled prefix, so it inherits the dimension
                                                                        // colour unless it sets its own. It is resolved
                                                                        // against each recipient, so entity-dependent parts
                                                                        // of the JSON can differ per player.
                                                                        serverPlayer.sendSystemMessage(
                                                                                Component
                                                                                        .translatable(
                                                                                                "border_survival.message.dimension." +
                                                                                                        context
                                                                                                                .getSource()
                                                                                                                .getLevel()
                                                                                                                .dimension()
                                                                                                                .identifier()
                                                                                                                .getPath()
                                                                                        )
                                                                                        .setStyle(
                                                                                                Style.EMPTY.withColor(
                                                                                                        DimensionMeta.getPrimaryColor(
                                                                                                                context.getSource()
                                                                                                                        .getLevel()
                                                                                                        )
                                                                                                )
                                                                                        )
                                                                                        .append(
                                                                                                ComponentArgument.getResolvedComponent(
                                                                                                        context,
                                                                                                        "message",
                                                                                                        serverPlayer
                                                                                                )
                                                                                        )
                                                                        );
                                                                        // One increment per player reached, so three matched
                                                                        // players give a result of 3.
                                                                        ++i;
                                                                    }
                                                                    return i;
                                                                }
                                                        )
                                        )
                        )
        );
    }
}
