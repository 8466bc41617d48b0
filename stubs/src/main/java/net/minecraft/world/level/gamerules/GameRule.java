// Stand-in for Minecraft's GameRule.
package net.minecraft.world.level.gamerules;

import java.util.function.Function;

import net.minecraft.resources.Identifier;

public final class GameRule<T> {
    private final Identifier id;
    private final T defaultValue;
    private final Function<String, T> parser;

    /**
     * The category argument is ignored, while Minecraft's GameRule keeps it.
     */
    public GameRule(Identifier id, GameRuleCategory category, T defaultValue, Function<String, T> parser) {
        this.id = id;
        this.defaultValue = defaultValue;
        this.parser = parser;
    }

    public Identifier getIdentifier() { return id; }
    public T defaultValue() { return defaultValue; }

    /** Parses a typed value; a value the rule cannot take throws IllegalArgumentException. */
    public T parse(String value) { return parser.apply(value); }

    public static Boolean parseBoolean(String value) {
        if (!value.equals("true") && !value.equals("false")) {
            throw new IllegalArgumentException("Expected true or false, got " + value);
        }
        return Boolean.valueOf(value);
    }
}
