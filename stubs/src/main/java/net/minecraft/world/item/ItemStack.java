// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    /**
     * Final here, unlike Minecraft's mutable count.
     */
    private final int count;
    private final DataComponentMap components;
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this(item, count, new DataComponentMap()); }

    private ItemStack(Item item, int count, DataComponentMap components) {
        this.item = item;
        this.count = count;
        this.components = components;
    }

    public Item getItem() { return item; }
    public boolean isEmpty() { return item == Items.AIR || count <= 0; }
    public boolean is(Item other) { return item == other; }
    public DataComponentMap getComponents() { return components; }

    /** The ITEM_NAME component when set, else the item's own name. */
    public Component getItemName() {
        Component name = components.get(DataComponents.ITEM_NAME);
        return name != null ? name : item.getName();
    }

    /**
     * Only a true glint override counts; Minecraft's also glints enchanted stacks without one.
     */
    public boolean hasFoil() { return Boolean.TRUE.equals(components.get(DataComponents.ENCHANTMENT_GLINT_OVERRIDE)); }
    public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count, components.copy()); }

    @Override
    public String toString() { return count + " " + item; }
}
