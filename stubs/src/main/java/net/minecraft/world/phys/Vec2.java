// Stand-in for Minecraft's Vec2.
package net.minecraft.world.phys;

public class Vec2 {
    public static final Vec2 ZERO = new Vec2(0.0F);
    public final float y;

    public Vec2(float y) { this.y = y; }
}
