// Stand-in for Minecraft's Material.
package net.minecraft.client.resources.model.sprite;

public final class Material {
    private Material() {}
    public record Baked(String sprite) {}
}
