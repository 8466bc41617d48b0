// Stand-in for Minecraft's WorldBorderRenderer.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.state.level.WorldBorderRenderState;

/** Draws the border wall in the state's tint; remembers the tint of the last frame. */
public class WorldBorderRenderer {
    public int lastTint;
    public void render(WorldBorderRenderState state) { this.lastTint = state.tint; }
}
