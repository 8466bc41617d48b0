// Stand-in for Minecraft's Ingredient.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Matches one item only, where the game's holds a set.
 */
public record Ingredient(Item item) {
    public boolean test(ItemStack stack) { return stack.is(item); }
}
