// Stand-in for Minecraft's GuiGraphicsExtractor.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.model.sprite.Material;

/** Collects what the HUD draws in a frame. */
public class GuiGraphicsExtractor {
    public final List<Material.Baked> sprites = new ArrayList<>();
    public void blitSprite(Material.Baked sprite, float alpha) { sprites.add(sprite); }
}
