// Stand-in for Minecraft's SlotDisplayContext.
package net.minecraft.world.item.crafting.display;

import net.minecraft.util.context.ContextKey;
import net.minecraft.util.context.ContextMap;
import net.minecraft.world.level.Level;

public final class SlotDisplayContext {
    public static final ContextKey<Level> LEVEL = new ContextKey<>("level");
    private SlotDisplayContext() {}
    /**
     * Holds the level; Minecraft's holds fuel values and registries.
     */
    public static ContextMap fromLevel(Level level) { return new ContextMap().with(LEVEL, level); }
}
