// Stand-in for Minecraft's Ingredient, holding only what this project calls or targets.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record Ingredient(Item item) {
    public boolean test(ItemStack stack) {
        return stack.is(item);
    }
}
