// Stand-in for Minecraft's EnvironmentAttributeMap.
package net.minecraft.world.attribute;

import java.util.HashMap;
import java.util.Map;

/** Attribute values a dimension sets; others read as their default. */
public final class EnvironmentAttributeMap {
    private final Map<EnvironmentAttribute<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(EnvironmentAttribute<T> attribute) { return (T) values.getOrDefault(attribute, attribute.defaultValue()); }
    public <T> void set(EnvironmentAttribute<T> attribute, T value) { values.put(attribute, value); }
}
