// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

/**
 * Plain items, while the game's BOW is a BowItem.
 */
public final class Items {
    public static final Item AIR = new Item("air");
    public static final Item BOW = new Item("bow");
    public static final Item ARROW = new Item("arrow");
    public static final Item STONE = new Item("stone");
    public static final Item STONE_BRICKS = new Item("stone_bricks");
    public static final Item STONE_SWORD = new Item("stone_sword");
    public static final Item IRON_HELMET = new Item("iron_helmet");
    public static final Item ROTTEN_FLESH = new Item("rotten_flesh");
    private Items() {}
}
