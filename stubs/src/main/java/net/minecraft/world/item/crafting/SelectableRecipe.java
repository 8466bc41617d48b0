// Stand-in for Minecraft's SelectableRecipe.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.display.SlotDisplay;

/** A recipe a menu offers, with the display of its result. */
public record SelectableRecipe<T>(SlotDisplay optionDisplay, T recipe) {
    public record SingleInputEntry<T>(Ingredient input, SelectableRecipe<T> recipe) {}

    public record SingleInputSet<T>(List<SingleInputEntry<T>> entries) {
        public static <T> SingleInputSet<T> empty() { return new SingleInputSet<>(List.of()); }

        public SingleInputSet<T> selectByInput(ItemStack stack) {
            return new SingleInputSet<>(entries.stream().filter(entry -> entry.input().test(stack)).toList());
        }

        public boolean isEmpty() { return entries.isEmpty(); }

        public int size() { return entries.size(); }
    }
}
