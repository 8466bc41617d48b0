// Stand-in for Minecraft's Material, holding only what this project calls or targets.
package net.minecraft.client.resources.model.sprite;

public final class Material {
    private Material() {
    }

    public record Baked(String sprite) {
    }
}
