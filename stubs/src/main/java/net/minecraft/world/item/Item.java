// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public class Item {
    private final String id;
    public Item(String id) { this.id = id; }
    public Component getName() { return Component.translatable("item.minecraft." + id); }

    @Override
    public String toString() { return "minecraft:" + id; }
}
