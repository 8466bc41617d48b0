// Stand-in for Minecraft's LootTable.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

/** Drops that always fall, and drops that need a player kill (a last damaging player). */
public class LootTable {
    public static final LootTable EMPTY = new LootTable(List.of(), List.of());
    private static final Map<ResourceKey<LootTable>, LootTable> TABLES = new HashMap<>();
    private final List<ItemStack> drops;
    private final List<ItemStack> playerKillDrops;

    public LootTable(List<ItemStack> drops, List<ItemStack> playerKillDrops) {
        this.drops = drops;
        this.playerKillDrops = playerKillDrops;
    }

    public static void register(ResourceKey<LootTable> key, LootTable table) { TABLES.put(key, table); }
    public static LootTable lookup(ResourceKey<LootTable> key) { return TABLES.getOrDefault(key, EMPTY); }

    /**
     * Every listed drop is copied out on each call with no random rolls, while Minecraft's
     * LootTable rolls its pools.
     */
    public void getRandomItems(LootParams params, Consumer<ItemStack> output) {
        drops.forEach(stack -> output.accept(stack.copy()));
        if (params.hasParameter(LootContextParams.LAST_DAMAGE_PLAYER)) {
            playerKillDrops.forEach(stack -> output.accept(stack.copy()));
        }
    }
}
