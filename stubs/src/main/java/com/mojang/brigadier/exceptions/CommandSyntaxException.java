// Stand-in for Brigadier's command syntax exception.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    private final Message message;
    private final String input;
    private final int cursor;
    public CommandSyntaxException(Message message) { this(message, null, -1); }

    /** An exception that points at {@code cursor} in {@code input}. */
    public CommandSyntaxException(Message message, String input, int cursor) {
        super(message.getString());
        this.message = message;
        this.input = input;
        this.cursor = cursor;
    }

    @Override
    public String getMessage() {
        String text = message.getString();
        if (input == null || cursor < 0) {
            return text;
        }
        // Brigadier shows only the last ten characters before the cursor, after "..."; this stub
        // shows all of them.
        return text + " at position " + cursor + ": " + input.substring(0, Math.min(cursor, input.length())) + "<--[HERE]";
    }
}
