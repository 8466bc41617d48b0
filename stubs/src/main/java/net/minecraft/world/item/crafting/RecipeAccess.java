// Stand-in for Minecraft's RecipeAccess.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.crafting.display.SlotDisplay;

/** The level's known recipes; only stonecutter recipes here. */
public class RecipeAccess {
    private final List<SelectableRecipe.SingleInputEntry<StonecutterRecipe>> stonecutter = new ArrayList<>();

    /**
     * Not in the game's class, and the only way a recipe becomes known here.
     */
    public void addStonecutterRecipe(StonecutterRecipe recipe) {
        stonecutter.add(new SelectableRecipe.SingleInputEntry<>(recipe.input(),
                new SelectableRecipe<>(new SlotDisplay.ItemStackSlotDisplay(recipe.result()), recipe)));
    }

    public SelectableRecipe.SingleInputSet<StonecutterRecipe> stonecutterRecipes() {
        return new SelectableRecipe.SingleInputSet<>(List.copyOf(stonecutter));
    }
}
