// Stand-in for Minecraft's WorldBorderRenderState, holding only what this project calls or targets.
package net.minecraft.client.renderer.state.level;

public class WorldBorderRenderState {
    public int tint;
}
