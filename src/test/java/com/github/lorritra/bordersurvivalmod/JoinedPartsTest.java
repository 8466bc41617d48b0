/*
 * Tests the hooks the mod adds to the game. Each test starts a new default test server, drives it
 * by ticks and commands, and checks the effects through the world border, the scoreboard, the
 * events, the blocks and a client level. Checks come after TestServer.tick, so the injected tick
 * logic has run. The server is stopped after each test.
 */
package com.github.lorritra.bordersurvivalmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.lorritra.bordersurvivalmod.event.ScoreboardEvents;
import com.github.lorritra.bordersurvivalmod.event.ServerTickEvents;
import com.github.lorritra.bordersurvivalmod.mode.BorderMode;
import com.github.lorritra.bordersurvivalmod.utils.ScoreboardUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.ai.goal.BreakDoorGoal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.scores.Objective;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The parts joined to the host: the level tick, the events, the precipitation override and the griefing rules. */
class JoinedPartsTest {
    private final MinecraftServer server = TestServer.start();
    private final ServerLevel overworld = server.overworld();

    @AfterEach
    void stop() {
        server.stop();
    }

    @Test
    void levelTickInitialisesAndMovesTheBorder() {
        TestServer.join(server, "Steve");
        // One tick runs the level hook once. It creates the maintainer objective and the border
        // boss bar, and records one run in maintainerRuns.
        TestServer.tick(server, 1);
        assertNotNull(server.getScoreboard().getObjective("maintainer"));
        assertNotNull(server.getCustomBossEvents().get(BorderMode.BossBarConstant.BORDER_ID));
        assertEquals(1, ScoreboardUtil.getScore(overworld, "maintainerRuns", "bin"));

        TestServer.run(server, "scoreboard players set borderSize borderParam 100");
        TestServer.run(server, "scoreboard players set borderTime borderParam 10");
        // After another tick, the border moves toward 100 over 200 ticks, which is borderTime 10
        // at 20 ticks a second. The nether border gets the same target.
        TestServer.tick(server, 1);
        WorldBorder border = overworld.getWorldBorder();
        assertEquals(100.0, border.getLerpTarget());
        assertEquals(200, border.getLerpTime());
        assertEquals(100.0, server.getLevel(Level.NETHER).getWorldBorder().getLerpTarget());
        TestServer.tick(server, 200);
        assertEquals(100.0, border.getSize());

        // In mode 1 the border follows the time of day. From 12600 it grows to 200, near 150 after
        // 300 ticks. From 22800 it shrinks back to 100, near 150 after 600 ticks. The tolerance of
        // 1.0 allows for the exact lerp position.
        TestServer.run(server, "scoreboard players set mode borderParam 1");
        TestServer.run(server, "scoreboard players set borderTime borderParam 5");
        TestServer.run(server, "time set 12600");
        TestServer.tick(server, 300);
        assertEquals(150.0, border.getSize(), 1.0);
        TestServer.tick(server, 300);
        assertEquals(200.0, border.getSize());
        TestServer.run(server, "time set 22800");
        TestServer.tick(server, 600);
        assertEquals(150.0, border.getSize(), 1.0);
        TestServer.tick(server, 600);
        assertEquals(100.0, border.getSize());
    }

    @Test
    void tickAndScoreEventsFire() {
        List<String> seen = new ArrayList<>();
        // The expected order is the tick first, then the score set. The holder filter drops writes
        // to other holders, such as those made by the mod's own tick.
        ServerTickEvents.RETURN_SERVER_TICK.register(s -> seen.add(s == server ? "tick" : "other"));
        ScoreboardEvents.SET_SCORE.register((s, objective, holder, value) -> {
            if (s == server && holder.getScoreboardName().equals("x")) {
                seen.add(objective.getName() + " " + value);
            }
        });
        TestServer.tick(server, 1);
        TestServer.run(server, "scoreboard players set x bin 5");
        assertEquals(List.of("tick", "bin 5"), seen);
    }

    @Test
    void foreverPrecipitationOverridesTheBiomeOnServerAndClient() {
        TestServer.join(server, "Steve");
        // With rain on, the biome at the origin forms nothing. Once forever in bin is 1, the next
        // tick places snow there.
        overworld.setWeather(true, false);
        TestServer.tick(server, 1);
        assertTrue(overworld.getBlockState(BlockPos.ZERO).isAir());
        TestServer.run(server, "scoreboard players set forever bin 1");
        TestServer.tick(server, 1);
        assertTrue(overworld.getBlockState(BlockPos.ZERO).is(Blocks.SNOW));

        // A bare client level repeats the check through the client renderer: rain by default, then
        // snow once its own scoreboard holds forever = 1.
        ClientLevel level = new ClientLevel(Level.OVERWORLD, DimensionType.of(true, false, "in_overworld"));
        level.setWeather(true, false);
        assertEquals(Biome.Precipitation.RAIN, TestServer.CLIENT.weatherEffectRenderer.getPrecipitationAt(level, BlockPos.ZERO));
        Objective bin = level.getScoreboard().addObjective("bin", null, null, null, false, null);
        level.getScoreboard().getOrCreatePlayerScore(() -> "forever", bin).set(1);
        assertEquals(Biome.Precipitation.SNOW, TestServer.CLIENT.weatherEffectRenderer.getPrecipitationAt(level, BlockPos.ZERO));
    }

    @Test
    void eachGriefingRuleStopsItsMob() {
        // All five mod rules are switched off while mobGriefing stays at its default of on, so
        // each rule alone must stop its mob.
        for (String rule : List.of("creeper", "endman", "zombie", "ghast", "ravager")) {
            TestServer.run(server, "gamerule " + rule + "_griefing false");
        }
        BlockPos at = new BlockPos(0, 64, 0);
        overworld.setBlockAndUpdate(at.above(), Blocks.STONE.defaultBlockState());
        overworld.setBlockAndUpdate(at.offset(1, 0, 0), Blocks.OAK_LEAVES.defaultBlockState());
        // The creeper explodes, the fireball hits and the ravager steps, next to a stone block and
        // a leaf block that must both survive.
        for (var type : List.of(EntityTypes.CREEPER, EntityTypes.FIREBALL, EntityTypes.RAVAGER)) {
            var entity = type.spawn(overworld, at, null);
            if (entity instanceof Creeper creeper) {
                creeper.explodeCreeper();
            } else if (entity instanceof LargeFireball fireball) {
                fireball.onHit();
            } else {
                ((Ravager) entity).aiStep();
            }
        }
        assertTrue(overworld.getBlockState(at.above()).is(Blocks.STONE));
        assertTrue(overworld.getBlockState(at.offset(1, 0, 0)).is(Blocks.OAK_LEAVES));
        assertFalse(new EnderMan.EndermanTakeBlockGoal(EntityTypes.ENDERMAN.spawn(overworld, at, null)).canUse());
        // The goal reads its target from doorPos, which is set by hand to a door below the spawn
        // spot. The goal fails while zombie_griefing is off and passes once the rule is on.
        BreakDoorGoal doorGoal = new BreakDoorGoal(EntityTypes.ZOMBIE.spawn(overworld, at, null));
        doorGoal.doorPos = at.below();
        overworld.setBlockAndUpdate(doorGoal.doorPos, Blocks.OAK_DOOR.defaultBlockState());
        assertFalse(doorGoal.canUse());
        TestServer.run(server, "gamerule zombie_griefing true");
        assertTrue(doorGoal.canUse());
    }

    @Test
    void lavaMeetingWaterBelowZeroFormsCobbledDeepslate() {
        // Below Y 0 with the rule on, the lava spot gives cobbled deepslate. At Y 5, or with the
        // rule off, it gives cobblestone. The last case uses x 8 so that it stays clear of the
        // earlier blocks.
        assertEquals(Blocks.COBBLED_DEEPSLATE, formed(new BlockPos(0, -5, 0)));
        assertEquals(Blocks.COBBLESTONE, formed(new BlockPos(0, 5, 0)));
        TestServer.run(server, "gamerule renewable_deepslate false");
        assertEquals(Blocks.COBBLESTONE, formed(new BlockPos(8, -5, 0)));
    }

    /**
     * Places lava, then water beside it, and returns the block at the lava position right after.
     * This relies on the hardening happening during the water's update.
     */
    private Block formed(BlockPos lava) {
        overworld.setBlockAndUpdate(lava, Blocks.LAVA.defaultBlockState());
        overworld.setBlockAndUpdate(lava.offset(1, 0, 0), Blocks.WATER.defaultBlockState());
        return overworld.getBlockState(lava).getBlock();
    }
}
