// Stand-in for Minecraft's StonecutterMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.SelectableRecipe;
import net.minecraft.world.item.crafting.StonecutterRecipe;
import net.minecraft.world.level.Level;

/** The stonecutter's menu: the recipes offered follow the input slot. */
public class StonecutterMenu {
    private final Level level;
    private final DataSlot selectedRecipeIndex = DataSlot.standalone();
    private SelectableRecipe.SingleInputSet<StonecutterRecipe> recipesForInput = SelectableRecipe.SingleInputSet.empty();
    private ItemStack input = ItemStack.EMPTY;
    private final Slot inputSlot;
    private final Slot resultSlot;

    public StonecutterMenu(Level level) {
        this.level = level;
        this.inputSlot = new Slot(new SimpleContainer(1, this::slotsChanged), 0);
        this.resultSlot = new Slot(new SimpleContainer(1, container -> { }), 0);
    }

    public Slot getInputSlot() { return inputSlot; }
    public SelectableRecipe.SingleInputSet<StonecutterRecipe> getVisibleRecipes() { return recipesForInput; }

    /** The list is rebuilt when another item is put in. */
    public void slotsChanged(Container container) {
        ItemStack stack = inputSlot.getItem();
        if (!stack.is(input.getItem())) {
            input = stack.copy();
            setupRecipeList(stack);
        }
    }

    protected void setupRecipeList(ItemStack input) {
        // DataSlot.set ignores its value in this stub, so no index is kept; Minecraft's standalone
        // slot stores it.
        selectedRecipeIndex.set(-1);
        resultSlot.set(ItemStack.EMPTY);
        recipesForInput = input.isEmpty()
                ? SelectableRecipe.SingleInputSet.empty()
                : level.recipeAccess().stonecutterRecipes().selectByInput(input);
    }
}
