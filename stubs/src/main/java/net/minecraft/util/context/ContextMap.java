// Stand-in for Minecraft's ContextMap.
package net.minecraft.util.context;

import java.util.HashMap;
import java.util.Map;

public final class ContextMap {
    private final Map<ContextKey<?>, Object> values = new HashMap<>();

    /**
     * Changes this map in place; Minecraft's ContextMap is immutable.
     */
    public <T> ContextMap with(ContextKey<T> key, T value) {
        values.put(key, value);
        return this;
    }

    public boolean has(ContextKey<?> key) { return values.containsKey(key); }
}
