// Stand-in for Minecraft's ConversionParams, holding only what this project calls or targets.
package net.minecraft.world.entity;

public record ConversionParams(boolean keepEquipment) {
    @FunctionalInterface
    public interface AfterConversion<T extends Mob> {
        void finalizeConversion(T mob);
    }
}
