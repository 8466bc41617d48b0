// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final List<ItemStack> items = new ArrayList<>();
    /**
     * Appends unmerged and unbounded, unlike Minecraft's fixed-slot inventory.
     */
    public void add(ItemStack stack) { items.add(stack); }
    public List<ItemStack> getItems() { return items; }

    public void replaceWith(Inventory other) {
        items.clear();
        other.items.forEach(stack -> items.add(stack.copy()));
    }
}
