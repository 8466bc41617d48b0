// Stand-in for Minecraft's EntityArgument.
package net.minecraft.commands.arguments;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/** A player name or a selector: @a all players, @p the nearest, @s the source, @e every entity. */
public final class EntityArgument implements ArgumentType<EntityArgument.Selector> {
    public static final SimpleCommandExceptionType NO_PLAYERS_FOUND = new SimpleCommandExceptionType(new LiteralMessage("No player was found"));
    public static final SimpleCommandExceptionType NO_ENTITIES_FOUND = new SimpleCommandExceptionType(new LiteralMessage("No entity was found"));
    private final boolean playersOnly;
    private EntityArgument(boolean playersOnly) { this.playersOnly = playersOnly; }
    public static EntityArgument players() { return new EntityArgument(true); }

    @Override
    public Selector parse(StringReader reader) throws CommandSyntaxException {
        String text = reader.readUnquotedString();
        if (text.isEmpty() && reader.canRead() && reader.peek() == '@') {
            reader.skip();
            text = "@" + reader.readUnquotedString();
        }
        if (text.isEmpty()) {
            throw NO_ENTITIES_FOUND.createWithContext(reader);
        }
        return new Selector(text, playersOnly);
    }

    public static Collection<ServerPlayer> getPlayers(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity entity : context.getArgument(name, Selector.class).find(context.getSource())) {
            if (entity instanceof ServerPlayer player) {
                players.add(player);
            }
        }
        if (players.isEmpty()) {
            throw NO_PLAYERS_FOUND.create();
        }
        return players;
    }

    public record Selector(String text, boolean playersOnly) {
        public List<Entity> find(CommandSourceStack source) {
            List<ServerPlayer> all = source.getServer().getPlayerList().getPlayers();
            List<Entity> found = new ArrayList<>();
            // This stub knows only @a, @p, @s, @e and exact player names; Minecraft also takes @r,
            // @n, UUIDs and selector arguments in brackets such as @a[limit=1].
            switch (text) {
                case "@a" -> found.addAll(all);
                case "@p" -> all.stream().filter(p -> p.level() == source.getLevel())
                        .min(Comparator.comparingDouble(p -> p.distanceToSqr(source.getPosition()))).ifPresent(found::add);
                case "@s" -> {
                    if (source.getEntity() != null) {
                        found.add(source.getEntity());
                    }
                }
                case "@e" -> {
                    for (ServerLevel level : source.getServer().getAllLevels()) {
                        found.addAll(level.getEntityList());
                    }
                }
                default -> all.stream().filter(p -> p.getScoreboardName().equals(text)).forEach(found::add);
            }
            // Minecraft's player-only argument rejects a selector that can match non-players, such
            // as @e, while parsing; this stub accepts it and drops the non-players here instead.
            if (playersOnly) {
                found.removeIf(e -> !(e instanceof ServerPlayer));
            }
            return found;
        }
    }
}
