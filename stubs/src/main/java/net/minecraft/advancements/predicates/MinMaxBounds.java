// Stand-in for Minecraft's MinMaxBounds.
package net.minecraft.advancements.predicates;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public final class MinMaxBounds {
    private MinMaxBounds() {}

    /** An int range: "5", "1..5", "..5" or "5..", ends included. */
    public record Ints(Integer min, Integer max) {
        private static final SimpleCommandExceptionType ERROR_EMPTY = new SimpleCommandExceptionType(new LiteralMessage("Expected value or range of values"));

        public boolean matches(int value) { return (min == null || value >= min) && (max == null || value <= max); }

        public static Ints fromReader(StringReader reader) throws CommandSyntaxException {
            int start = reader.getCursor();
            while (reader.canRead() && reader.peek() != ' ') {
                reader.skip();
            }
            String text = reader.getString().substring(start, reader.getCursor());
            try {
                int dots = text.indexOf("..");
                if (dots < 0) {
                    int exact = Integer.parseInt(text);
                    return new Ints(exact, exact);
                }
                String low = text.substring(0, dots);
                String high = text.substring(dots + 2);
                if (low.isEmpty() && high.isEmpty()) {
                    throw ERROR_EMPTY.createWithContext(reader);
                }
                // A minimum above the maximum, as in 5..1, is kept here and matches nothing;
                // Minecraft rejects such a range as swapped.
                return new Ints(low.isEmpty() ? null : Integer.valueOf(low), high.isEmpty() ? null : Integer.valueOf(high));
            } catch (NumberFormatException e) {
                reader.setCursor(start);
                throw ERROR_EMPTY.createWithContext(reader);
            }
        }
    }
}
