// Stand-in for Minecraft's LootParams.
package net.minecraft.world.level.storage.loot;

import net.minecraft.util.context.ContextKey;
import net.minecraft.util.context.ContextMap;

public class LootParams {
    private final ContextMap params;

    LootParams(ContextMap params) { this.params = params; }

    public boolean hasParameter(ContextKey<?> key) { return params.has(key); }

    public static class Builder {
        private final ContextMap params = new ContextMap();

        public <T> Builder withParameter(ContextKey<T> key, T value) {
            params.with(key, value);
            return this;
        }

        /**
         * Builds with no level and no check for required parameters, unlike Minecraft's builder.
         */
        public LootParams create() { return new LootParams(params); }
    }
}
