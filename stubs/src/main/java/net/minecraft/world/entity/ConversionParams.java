// Stand-in for Minecraft's ConversionParams.
package net.minecraft.world.entity;

public record ConversionParams(boolean keepEquipment) {
    @FunctionalInterface
    public interface AfterConversion<T extends Mob> {
        void finalizeConversion(T mob);
    }
}
