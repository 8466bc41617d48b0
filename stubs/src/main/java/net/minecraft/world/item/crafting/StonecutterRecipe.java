// Stand-in for Minecraft's StonecutterRecipe, holding only what this project calls or targets.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public record StonecutterRecipe(Ingredient input, ItemStack result) {
}
