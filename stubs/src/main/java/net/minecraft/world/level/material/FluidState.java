// Stand-in for Minecraft's FluidState.
package net.minecraft.world.level.material;

/**
 * No fluid levels or flowing states, unlike the game's.
 */
public record FluidState(String name, float explosionResistance) {
    public static final FluidState EMPTY = new FluidState("empty", 0.0F);
    public static final FluidState WATER = new FluidState("water", 100.0F);
    public static final FluidState LAVA = new FluidState("lava", 100.0F);
    public boolean isEmpty() { return this == EMPTY; }
    public float getExplosionResistance() { return explosionResistance; }
}
