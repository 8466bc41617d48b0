/*
 * Replaces the stonecutter menu's handling of input changes and its recipe listing. Both
 * injections cancel the vanilla body, so they are the whole behaviour. slotsChanged compares the
 * input slot with a cached copy and rebuilds the list on a change of item type or item name.
 * setupRecipeList clears the selection and result, then keeps only recipes whose displayed output
 * lacks the unbreakable component, unless the input shows an enchantment glint.
 */
package com.github.lorritra.bordersurvivalmod.mixin.stonecutter;

import java.util.List;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.StonecutterMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.SelectableRecipe;
import net.minecraft.world.item.crafting.StonecutterRecipe;
import net.minecraft.world.item.crafting.display.SlotDisplayContext;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(StonecutterMenu.class)
public abstract class StonecutterScreenHandlerMixin {
    /**
     * Cached copy of the last input seen; slotsChanged compares the live slot against it on every
     * change.
     */
    @Shadow
    private ItemStack input;
    @Shadow
    @Final
    private Slot inputSlot;
    @Shadow
    @Final
    private DataSlot selectedRecipeIndex;
    @Shadow
    @Final
    private Slot resultSlot;
    @Shadow
    private SelectableRecipe.SingleInputSet<StonecutterRecipe> recipesForInput;
    @Shadow
    @Final
    private Level level;

    // Also rebuilds the recipe list when only the item's name changed.
    @Inject(method = "slotsChanged", at = @At("HEAD"), cancellable = true)
    private void slotsChanged(Container container, CallbackInfo ci) {
        ItemStack itemStack = inputSlot.getItem();
        // A rebuild happens when the item type differs, or the name string differs. A stack of the
        // same item with a different item name triggers one; a change of count alone does not.
        if (!itemStack.is(input.getItem())
                || !itemStack.getItemName().getString().equals(input.getItemName().getString())) {
            // A copy is stored so that later changes to the slot's stack cannot alter the cached
            // value used for comparison.
            input = itemStack.copy();
            setupRecipeList(itemStack);
        }
        // Cancelling means vanilla's own input check never runs, so the comparison above is the
        // only trigger for a rebuild.
        ci.cancel();
    }

    @Shadow
    protected abstract void setupRecipeList(ItemStack input);

    // Recipes producing unbreakable items are only offered for enchanted (foil) inputs.
    @Inject(method = "setupRecipeList", at = @At("HEAD"), cancellable = true)
    private void setupRecipeList(ItemStack input, CallbackInfo ci) {
        // The selection is reset to -1 (none) and the result slot cleared before the list is
        // rebuilt, so a result from the old list cannot be taken.
        selectedRecipeIndex.set(-1);
        resultSlot.set(ItemStack.EMPTY);
        if (!input.isEmpty()) {
            List<SelectableRecipe.SingleInputEntry<StonecutterRecipe>> recipes = this.level.recipeAccess()
                    .stonecutterRecipes()
                    .selectByInput(input).entries()
                    .stream().filter(entry -> {
                        // Each recipe's option display is resolved to its first stack in this
                        // level's context, and that stack's components are inspected.
                        DataComponentMap components = entry.recipe()
                                .optionDisplay()
                                .resolveForFirstStack(SlotDisplayContext.fromLevel(level))
                                .getComponents();
                        if (components.has(DataComponents.UNBREAKABLE)) {
                            // For example, a recipe whose output carries UNBREAKABLE is offered
                            // for an enchanted input, but filtered out for a plain one.
                            return input.hasFoil();
                        }
                        return true;
                    })
                    .toList();
            // Recipe indices chosen by the client refer to this filtered list, not to the full
            // recipe set.
            recipesForInput = new SelectableRecipe.SingleInputSet<>(recipes);
        } else {
            // Empty input always yields an empty recipe set.
            recipesForInput = SelectableRecipe.SingleInputSet.empty();
        }
        // Cancelling skips the vanilla list building, so the filtered list is the one the menu
        // uses.
        ci.cancel();
    }
}
