// Stand-in for Minecraft's EquipmentSlot, holding only what this project calls or targets.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
