// Stand-in for Brigadier's literal node.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import java.util.Map;
import java.util.function.Predicate;

public class LiteralCommandNode<S> extends CommandNode<S> {
    private final String literal;

    public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) {
        super(command, requirement);
        this.literal = literal;
    }

    @Override
    public String getName() { return literal; }

    @Override
    public boolean parse(StringReader reader, Map<String, Object> arguments) {
        String rest = reader.getRemaining();
        int end = rest.indexOf(' ');
        if (!(end < 0 ? rest : rest.substring(0, end)).equals(literal)) {
            // Brigadier throws an incorrect-literal syntax error on a mismatch, while this stub
            // returns false.
            return false;
        }
        reader.setCursor(reader.getCursor() + literal.length());
        return true;
    }
}
