// Stand-in for Minecraft's Hud.
package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.BlockStateModelSet;
import net.minecraft.world.level.block.Blocks;

/** Draws the overlays in front of the camera, such as the portal's while the player stands in one. */
public class Hud {
    private final Minecraft minecraft;
    private final BlockStateModelSet blockStateModels = new BlockStateModelSet();
    public Hud(Minecraft minecraft) { this.minecraft = minecraft; }

    public void extractCameraOverlays(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        float portalIntensity = minecraft.player != null && minecraft.player.portalProcess != null ? 1.0F : 0.0F;
        if (portalIntensity > 0.0F) {
            extractPortalOverlay(graphics, portalIntensity);
        }
    }

    private void extractPortalOverlay(GuiGraphicsExtractor graphics, float alpha) {
        graphics.blitSprite(blockStateModels.getParticleMaterial(Blocks.NETHER_PORTAL.defaultBlockState()), alpha);
    }
}
