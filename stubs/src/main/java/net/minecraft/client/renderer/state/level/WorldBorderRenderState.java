// Stand-in for Minecraft's WorldBorderRenderState.
package net.minecraft.client.renderer.state.level;

public class WorldBorderRenderState {
    public int tint;
}
