// Stand-in for Minecraft's SpriteSet, holding only what this project calls or targets.
package net.minecraft.client.particle;

public interface SpriteSet {
}
