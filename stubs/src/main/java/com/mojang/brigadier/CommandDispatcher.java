// Stand-in for Brigadier's command dispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Holds the command tree and runs inputs against it; words are separated by single spaces. */
public class CommandDispatcher<S> {
    private static final SimpleCommandExceptionType UNKNOWN = new SimpleCommandExceptionType(new LiteralMessage("Unknown or incomplete command"));
    private static final SimpleCommandExceptionType INCORRECT = new SimpleCommandExceptionType(new LiteralMessage("Incorrect argument for command"));
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        int[] furthest = {0};
        Match<S> match = parse(root, reader, source, new LinkedHashMap<>(), furthest);
        if (match == null) {
            reader.setCursor(furthest[0]);
            // Brigadier reports the error an argument type threw when there is exactly one; this
            // stub drops those errors and gives only these two messages.
            throw (furthest[0] == 0 ? UNKNOWN : INCORRECT).createWithContext(reader);
        }
        if (match.node().getCommand() == null) {
            reader.setCursor(input.length());
            throw UNKNOWN.createWithContext(reader);
        }
        return match.node().getCommand().run(new CommandContext<>(source, match.arguments()));
    }

    private record Match<S>(CommandNode<S> node, Map<String, Object> arguments) {}

    /**
     * Finds the node that the rest of the input leads to from {@code node}, trying literal children
     * before argument children and backtracking on failure. Prefers a node that has a command;
     * null when no child matches; {@code furthest} keeps the furthest cursor where matching stopped.
     */
    private Match<S> parse(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments, int[] furthest) {
        if (!reader.canRead()) {
            return new Match<>(node, arguments);
        }
        int start = reader.getCursor();
        furthest[0] = Math.max(furthest[0], start);
        // Brigadier tries only the literal child named by the next word, or else the argument
        // children; this stub falls back to arguments when a literal branch fails.
        List<CommandNode<S>> children = node.getChildren().stream()
                .sorted(Comparator.comparing(child -> !(child instanceof LiteralCommandNode)))
                .toList();
        Match<S> incomplete = null;
        for (CommandNode<S> child : children) {
            reader.setCursor(start);
            Map<String, Object> branch = new LinkedHashMap<>(arguments);
            if (!child.canUse(source) || !child.parse(reader, branch) || reader.canRead() && reader.peek() != ' ') {
                continue;
            }
            if (reader.canRead()) {
                reader.skip();
            }
            Match<S> match = parse(child, reader, source, branch, furthest);
            if (match != null && match.node().getCommand() != null) {
                return match;
            }
            if (incomplete == null) {
                incomplete = match;
            }
        }
        reader.setCursor(start);
        return incomplete;
    }
}
