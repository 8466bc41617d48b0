// Stand-in for Minecraft's ScoreHolderArgument.
package net.minecraft.commands.arguments;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.scores.ScoreHolder;

/** A plain holder name, or an entity selector whose entities are the holders. */
public final class ScoreHolderArgument implements ArgumentType<ScoreHolderArgument.Result> {
    private static final SimpleCommandExceptionType ERROR_NO_RESULTS = new SimpleCommandExceptionType(new LiteralMessage("No targets found"));
    public static ScoreHolderArgument scoreHolder() { return new ScoreHolderArgument(); }
    /**
     * Both factories build the same argument, so "*" is read as a plain holder name. Minecraft's
     * single-holder form also rejects a selector that can match more than one.
     */
    public static ScoreHolderArgument scoreHolders() { return new ScoreHolderArgument(); }

    @Override
    public Result parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        while (reader.canRead() && reader.peek() != ' ') {
            reader.skip();
        }
        String text = reader.getString().substring(start, reader.getCursor());
        if (text.startsWith("@")) {
            EntityArgument.Selector selector = new EntityArgument.Selector(text, false);
            return source -> new ArrayList<>(selector.find(source));
        }
        return source -> List.of(ScoreHolder.forNameOnly(text));
    }

    public static ScoreHolder getName(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        return getNames(context, name).iterator().next();
    }

    public static Collection<ScoreHolder> getNames(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        Collection<ScoreHolder> holders = context.getArgument(name, Result.class).getNames(context.getSource());
        if (holders.isEmpty()) {
            throw ERROR_NO_RESULTS.create();
        }
        return holders;
    }

    @FunctionalInterface
    public interface Result {
        Collection<ScoreHolder> getNames(CommandSourceStack source);
    }
}
