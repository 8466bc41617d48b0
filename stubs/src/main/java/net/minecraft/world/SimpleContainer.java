// Stand-in for Minecraft's SimpleContainer.
package net.minecraft.world;

import java.util.Arrays;
import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;

/** Slots of items; each change is reported to the listener. */
public class SimpleContainer implements Container {
    private final ItemStack[] items;
    private final Consumer<Container> listener;

    public SimpleContainer(int size, Consumer<Container> listener) {
        this.items = new ItemStack[size];
        Arrays.fill(items, ItemStack.EMPTY);
        this.listener = listener;
    }

    @Override
    public ItemStack getItem(int slot) { return items[slot]; }

    @Override
    public void setItem(int slot, ItemStack stack) {
        // The stack is stored as given, where the game also trims it to the slot's limit.
        items[slot] = stack;
        setChanged();
    }

    @Override
    public void setChanged() { listener.accept(this); }
}
