// Stand-in for Minecraft's GameRules.
package net.minecraft.world.level.gamerules;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/** The values of the registered rules on one server; an unset rule reads as its default. */
public class GameRules {
    /**
     * Only these four rules are registered, where the game registers many more.
     */
    public static final GameRule<Boolean> MOB_GRIEFING = register("mob_griefing", GameRuleCategory.MOBS, true);
    public static final GameRule<Boolean> SPAWN_MOBS = register("spawn_mobs", GameRuleCategory.SPAWNING, true);
    public static final GameRule<Boolean> ADVANCE_TIME = register("advance_time", GameRuleCategory.UPDATES, true);
    public static final GameRule<Boolean> KEEP_INVENTORY = register("keep_inventory", GameRuleCategory.PLAYER, false);
    private final Map<GameRule<?>, Object> values = new HashMap<>();

    private static GameRule<Boolean> register(String name, GameRuleCategory category, boolean defaultValue) {
        return Registry.register(BuiltInRegistries.GAME_RULE, name,
                new GameRule<>(Identifier.withDefaultNamespace(name), category, defaultValue, GameRule::parseBoolean));
    }

    @SuppressWarnings("unchecked")
    public <T> T get(GameRule<T> rule) { return (T) values.getOrDefault(rule, rule.defaultValue()); }
    public <T> void set(GameRule<T> rule, T value) { values.put(rule, value); }
}
