/*
 * Tests player and world rules on a fresh server for each test: sleeping, keep-inventory respawns,
 * farmland trampling, arrow despawn, signs that run a function, the stonecutter's recipe list,
 * trader announcements and villager schedules under noday. The field initializers start the
 * server, take its overworld and join Steve, in that order. The instance block then ticks once and
 * adds the dummy static objective, which the noday tests write to. Settings change through
 * commands, and the checks read block states, entity state, or Steve's chat and overlay messages.
 */
package com.github.lorritra.bordersurvivalmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.lorritra.bordersurvivalmod.utils.NodayUtil;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.npc.wanderingtrader.WanderingTraderSpawner;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.schedule.Activity;
import net.minecraft.world.inventory.StonecutterMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.StonecutterRecipe;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SignBlockEntity;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Sleep, respawn, farmland, arrows, signs, the stonecutter, traders and noday villagers. */
class PlayersWorldTest {
    private final MinecraftServer server = TestServer.start();
    private final ServerLevel level = server.overworld();
    /**
     * Steve joins before the instance block's first tick, because field initializers run ahead of
     * it.
     */
    private final ServerPlayer steve = TestServer.join(server, "Steve");

    {
        TestServer.tick(server, 1);
        // The static objective has to exist before the tests set noday in it.
        TestServer.run(server, "scoreboard objectives add static dummy");
    }

    @AfterEach
    void stop() {
        server.stop();
    }

    @Test
    void sleepIsRefusedInNodayAndForever() {
        // Sleep is first refused for noday at time 18000. With noday cleared and both mode 1 and
        // forever set, the refusal reason changes.
        TestServer.run(server, "time set 18000");
        TestServer.run(server, "scoreboard players set noday static 1");
        // The call still yields Unit on its right side, so the refusal is read from the last
        // overlay message.
        assertEquals(Unit.INSTANCE, steve.startSleepInBed(BlockPos.ZERO).right().orElseThrow());
        assertEquals("You cannot sleep in a world without day", steve.overlayMessages.getLast().getString());
        TestServer.run(server, "scoreboard players set noday static 0");
        TestServer.run(server, "scoreboard players set mode borderParam 1");
        TestServer.run(server, "scoreboard players set forever bin 1");
        TestServer.tick(server, 1);
        steve.startSleepInBed(BlockPos.ZERO);
        assertEquals("You cannot sleep while the night lasts forever", steve.overlayMessages.getLast().getString());
    }

    @Test
    void keepInventoryRespawnKeepsItemsAndScoreButNotExperience() {
        TestServer.run(server, "gamerule keep_inventory true");
        steve.getInventory().add(new ItemStack(Items.BOW));
        steve.experienceLevel = 5;
        steve.setScore(7);
        // With keep_inventory on, the respawned player keeps the bow and score 7, but the
        // experience level drops from 5 to 0.
        ServerPlayer respawned = server.getPlayerList().respawn(steve, false);
        assertEquals(List.of(true, 7, 0), List.of(respawned.getInventory().getItems().getFirst().is(Items.BOW), respawned.getScore(), respawned.experienceLevel));
    }

    @Test
    void farmlandRulesStopTramplingButNotFallDamage() {
        BlockPos pos = new BlockPos(0, 63, 0);
        level.setBlockAndUpdate(pos, Blocks.FARMLAND.defaultBlockState());
        // With farmland_griefing false, a zombie's 4-block fall does not trample. With
        // farmland_player_griefing false, Steve's 5-block fall does not trample either, but it
        // still costs 2 health, taking him from 20 to 18.
        TestServer.run(server, "gamerule farmland_griefing false");
        Blocks.FARMLAND.fallOn(level, level.getBlockState(pos), pos, EntityTypes.ZOMBIE.spawn(level, pos.above(), EntitySpawnReason.COMMAND), 4.0);
        assertTrue(level.getBlockState(pos).is(Blocks.FARMLAND));
        TestServer.run(server, "gamerule farmland_player_griefing false");
        Blocks.FARMLAND.fallOn(level, level.getBlockState(pos), pos, steve, 5.0);
        assertTrue(level.getBlockState(pos).is(Blocks.FARMLAND));
        assertEquals(18.0F, steve.getHealth());
        TestServer.run(server, "gamerule farmland_player_griefing true");
        // Once player griefing is allowed again, even a 1-block fall turns the farmland to dirt.
        Blocks.FARMLAND.fallOn(level, level.getBlockState(pos), pos, steve, 1.0);
        assertTrue(level.getBlockState(pos).is(Blocks.DIRT));
    }

    @Test
    void arrowsThatCannotBePickedUpGoAfterSixtyTicks() {
        // The first arrow keeps its default pickup state, while the second is marked ALLOWED.
        AbstractArrow stuck = EntityTypes.ARROW.spawn(level, BlockPos.ZERO, EntitySpawnReason.COMMAND);
        AbstractArrow pickable = EntityTypes.ARROW.spawn(level, BlockPos.ZERO, EntitySpawnReason.COMMAND);
        pickable.pickup = AbstractArrow.Pickup.ALLOWED;
        // Ticking 59 and then 1 more pins the removal to the 60th tick: the first arrow is alive
        // after 59 ticks and gone after 60, while the pickable one stays.
        TestServer.tick(server, 59);
        assertTrue(stuck.isAlive());
        TestServer.tick(server, 1);
        assertEquals(List.of(false, true), List.of(stuck.isAlive(), pickable.isAlive()));
    }

    @Test
    void functionSignsResistBreakingAndExplosions() {
        // Each sign gets a click event on its first front line. The sign at the origin runs a
        // border_survival function; the sign at x=5 runs say.
        BlockPos sign = new BlockPos(0, 64, 0);
        BlockPos other = new BlockPos(5, 64, 0);
        for (BlockPos pos : List.of(sign, other)) {
            level.setBlockAndUpdate(pos, Blocks.OAK_SIGN.defaultBlockState());
            SignBlockEntity entity = new SignBlockEntity(pos, Blocks.OAK_SIGN.defaultBlockState());
            // The == check compares references, which works because the loop walks the same two
            // objects held in the list.
            String command = pos == sign ? "/function border_survival:shop" : "/say hi";
            entity.getFrontText().setMessage(0, Component.literal("x").setStyle(Style.EMPTY.withClickEvent(new ClickEvent.RunCommand(command))));
            level.setBlockEntity(entity);
        }
        // Destroy speed -1 makes the function sign unbreakable, while the plain sign keeps 1.0.
        assertEquals(List.of(-1.0F, 1.0F), List.of(level.getBlockState(sign).getDestroySpeed(level, sign), level.getBlockState(other).getDestroySpeed(level, other)));
        // Each explosion, power 2 with fire, goes off one block beside a sign. Only the plain sign
        // becomes air.
        level.explode(null, 0, 64, 1, 2.0F, true);
        level.explode(null, 5, 64, 1, 2.0F, true);
        assertEquals(List.of(true, true), List.of(level.getBlockState(sign).is(Blocks.OAK_SIGN), level.getBlockState(other).isAir()));
    }

    @Test
    void stonecutterRebuildsOnRenameAndHidesUnbreakableRecipesFromPlainInputs() {
        // The unbreakable stone sword is one of two stonecutter recipes from stone; the other
        // gives stone bricks.
        ItemStack sword = new ItemStack(Items.STONE_SWORD);
        sword.getComponents().set(DataComponents.UNBREAKABLE, Unit.INSTANCE);
        level.recipeAccess().addStonecutterRecipe(new StonecutterRecipe(new Ingredient(Items.STONE), new ItemStack(Items.STONE_BRICKS)));
        level.recipeAccess().addStonecutterRecipe(new StonecutterRecipe(new Ingredient(Items.STONE), sword));
        StonecutterMenu menu = new StonecutterMenu(level);
        menu.getInputSlot().set(new ItemStack(Items.STONE));
        // Plain stone shows only the bricks recipe, and glint alone still shows only one.
        assertEquals(1, menu.getVisibleRecipes().size());
        ItemStack foil = new ItemStack(Items.STONE);
        foil.getComponents().set(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true);
        menu.getInputSlot().set(foil);
        assertEquals(1, menu.getVisibleRecipes().size());
        // Adding a custom name and setting the same stack again rebuilds the list, which now holds
        // both recipes.
        foil.getComponents().set(DataComponents.ITEM_NAME, Component.literal("Shiny"));
        menu.getInputSlot().set(foil);
        assertEquals(2, menu.getVisibleRecipes().size());
    }

    @Test
    void wanderingTraderArrivalIsAnnounced() {
        // The border size of 1000 is ticked in before the spawner runs. The trader notice is read
        // from Steve's last chat message and must be gold.
        TestServer.run(server, "scoreboard players set borderSize borderParam 1000");
        TestServer.tick(server, 1);
        new WanderingTraderSpawner().tick(level);
        Component message = steve.chatMessages.getLast();
        assertTrue(message.getString().startsWith("A wandering trader has arrived at "));
        assertEquals(ChatFormatting.GOLD, message.getStyle().getColor());
    }

    @Test
    void nodayVillagersFollowTheNodaySchedule() {
        TestServer.run(server, "scoreboard players set noday static 1");
        var villager = EntityTypes.VILLAGER.spawn(level, BlockPos.ZERO, EntitySpawnReason.COMMAND);
        // The dimension's noday villager activity attribute drives the brain, so WORK is active
        // after one tick.
        level.dimensionType().attributes().set(NodayUtil.NODAY_VILLAGER_ACTIVITY, Activity.WORK);
        TestServer.tick(server, 1);
        assertTrue(villager.getBrain().isActive(Activity.WORK));
        level.dimensionType().attributes().set(NodayUtil.NODAY_VILLAGER_ACTIVITY, Activity.REST);
        // After the switch to REST, 20 ticks leave REST inactive, and the 21st tick activates it.
        TestServer.tick(server, 20);
        assertFalse(villager.getBrain().isActive(Activity.REST));
        TestServer.tick(server, 1);
        assertTrue(villager.getBrain().isActive(Activity.REST));
    }
}
