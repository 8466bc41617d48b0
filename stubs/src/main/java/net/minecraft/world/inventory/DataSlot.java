// Stand-in for Minecraft's DataSlot.
package net.minecraft.world.inventory;

public class DataSlot {
    public static DataSlot standalone() { return new DataSlot(); }
    public void set(int value) {}
}
