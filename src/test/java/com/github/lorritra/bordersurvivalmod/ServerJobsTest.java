/*
 * Tests the mod's registrations, server start and stop, the per-tick border jobs, world border
 * bounds and scoreboard syncing. Unlike the other test classes, it has no server fields and no
 * after-each hook: each test starts its own server and stops it at the end. Settings change
 * through commands. Results are read from the game-rule store, the registries, scores, the boss
 * bar and the packets recorded on a player's connection.
 */
package com.github.lorritra.bordersurvivalmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.lorritra.bordersurvivalmod.mode.BorderMode;
import com.github.lorritra.bordersurvivalmod.register.BsvLevels;
import com.github.lorritra.bordersurvivalmod.utils.ScoreboardUtil;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetObjectivePacket;
import net.minecraft.network.protocol.game.ClientboundSetScorePacket;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.bossevents.CustomBossEvent;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.gamerules.GameRule;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

import org.junit.jupiter.api.Test;

/** Registration, server start and stop, the server tick, the border's bounds and the scoreboard sync. */
class ServerJobsTest {
    /**
     * Twelve place names. Each name plus a _portal suffix, in the default namespace, is looked up
     * as a block, a particle type and a point-of-interest type.
     */
    private static final String[] PLACES = {"sea_village", "cherry_plain", "verdant_lake", "swamp_savanna", "jungle_island",
            "icebergs", "lush_island", "spruce_island", "cherry_valley", "lush_caves", "pale_island", "sulfur_caves"};

    @Test
    @SuppressWarnings("unchecked")
    void gameRulesRegisterInTheDefaultNamespaceAndSet() {
        MinecraftServer server = TestServer.start();
        // Each of the eight rules defaults to true, accepts the gamerule command with a result of
        // 1 and reads false afterwards.
        for (String name : List.of("creeper_griefing", "endman_griefing", "zombie_griefing", "ghast_griefing", "ravager_griefing",
                "farmland_griefing", "farmland_player_griefing", "renewable_deepslate")) {
            // The cast of the registry value is unchecked, and the method's warning suppression
            // covers it.
            GameRule<Boolean> rule = (GameRule<Boolean>) BuiltInRegistries.GAME_RULE.getValue(Identifier.withDefaultNamespace(name));
            assertTrue(server.getGameRules().get(rule));
            assertEquals(1, TestServer.run(server, "gamerule " + name + " false"));
            assertFalse(server.getGameRules().get(rule));
        }
        server.stop();
    }

    @Test
    void portalsParticlesAndPoiTypesAreRegistered() {
        // The registry checks run after the server has started and stopped.
        TestServer.start().stop();
        for (String place : PLACES) {
            Identifier id = Identifier.withDefaultNamespace(place + "_portal");
            var block = BuiltInRegistries.BLOCK.getValue(id);
            // Every portal block emits light 11. Its POI type allows 0 tickets with a valid range
            // of 1 and matches every state of the block.
            assertEquals(11, block.defaultBlockState().getLightEmission());
            assertTrue(BuiltInRegistries.PARTICLE_TYPE.containsKey(id));
            PoiType poi = BuiltInRegistries.POINT_OF_INTEREST_TYPE.getValue(id);
            assertEquals(List.of(0, 1), List.of(poi.maxTickets(), poi.validRange()));
            assertEquals(block.getStateDefinition().getPossibleStates().size(), poi.matchingStates().size());
        }
    }

    @Test
    void startCopiesTheOverworldBorderAndTracksObjectives() {
        // The server is built but not started, so the overworld border, the bin objective and
        // Steve are all in place before start runs.
        MinecraftServer server = new DedicatedServer(List.of(Identifier.parse("sea_village")));
        server.overworld().getWorldBorder().setCenter(8, 8);
        server.overworld().getWorldBorder().setSize(500);
        server.getScoreboard().addObjective("bin", ObjectiveCriteria.DUMMY, Component.literal("bin"), ObjectiveCriteria.RenderType.INTEGER, false, null);
        ServerPlayer steve = TestServer.join(server, "Steve");
        server.start();
        // Start copies the overworld's centre of 8 and size of 500 to the Nether, while the sea
        // village border keeps a separate fixed size.
        WorldBorder nether = server.getLevel(Level.NETHER).getWorldBorder();
        assertEquals(List.of(8.0, 500.0), List.of(nether.getCenterX(), nether.getSize()));
        assertEquals(5.9999968E7, server.getLevel(BsvLevels.SEA_VILLAGE).getWorldBorder().getSize());
        // The bin objective is tracked, so a score change reaches Steve as a set-score packet.
        TestServer.run(server, "scoreboard players set x bin 3");
        assertTrue(steve.connection.sent.contains(new ClientboundSetScorePacket("x", "bin", 3)));
        server.stop();
        // After stop, the mod's static server field is null.
        assertNull(BsvMod.server);
    }

    @Test
    void serverTickDrivesPeacefulForeverAndTheBossBar() {
        MinecraftServer server = TestServer.start("minecraft:sea_village");
        ServerLevel seaVillage = server.getLevel(BsvLevels.SEA_VILLAGE);
        ServerPlayer steve = TestServer.join(server, "Steve");
        // On peaceful, one tick writes isPeaceful as 1 and the boss bar stays hidden.
        server.setDifficulty(Difficulty.PEACEFUL);
        TestServer.tick(server, 1);
        assertEquals(1, ScoreboardUtil.getScore(server.overworld(), "isPeaceful", "bin"));
        CustomBossEvent bar = server.getCustomBossEvents().get(BorderMode.BossBarConstant.BORDER_ID);
        assertFalse(bar.isVisible());

        steve.teleport(new TeleportTransition(seaVillage, Vec3.ZERO));
        // Steve is in the sea village when its _seaVillageSize score is set to 100. After a tick,
        // the sea village's seaVillageSize in bin reads 1.
        TestServer.run(server, "scoreboard players set _seaVillageSize borderParam 100");
        TestServer.tick(server, 1);
        assertEquals(1, ScoreboardUtil.getScore(seaVillage, "seaVillageSize", "bin"));

        TestServer.run(server, "scoreboard players set mode borderParam 1");
        // In mode 1 the bar counts down. 05:00 equals 6000 ticks at 20 ticks a second, and at time
        // 18000 the bar reads 6001 of 12000.
        TestServer.run(server, "time set 6000");
        TestServer.tick(server, 1);
        assertEquals("Day ends in 05:00", bar.getName().getString());
        TestServer.run(server, "time set 18000");
        TestServer.tick(server, 1);
        assertEquals(List.of("🌑 Night ends in 05:00", "RED", "NOTCHED_10", 6001, 12000),
                List.of(bar.getName().getString(), bar.getColor().name(), bar.getOverlay().name(), bar.getValue(), bar.max()));

        TestServer.run(server, "scoreboard players set forever bin 1");
        var king = EntityTypes.ZOMBIE.spawn(seaVillage, BlockPos.ZERO, EntitySpawnReason.COMMAND);
        king.addTag("king");
        // With forever set, a king at 15 health switches the bar to an endless night, with value
        // 15 against a max of 50.
        king.setHealth(15);
        TestServer.tick(server, 1);
        // The first tick ran it from the overworld too, as no level qualified then.
        assertEquals(2, ScoreboardUtil.getScore(seaVillage, "borderSize", "bin"));
        assertEquals(List.of("🌑 Night ends in ∞", BossEvent.BossBarColor.RED, 15, 50),
                List.of(bar.getName().getString(), bar.getColor(), bar.getValue(), bar.max()));
        server.stop();
    }

    @Test
    void borderBoundsAreStrictAndTheEndCentreIsPinned() {
        MinecraftServer server = TestServer.start();
        WorldBorder border = server.overworld().getWorldBorder();
        // A centre of 0.5 and a size of 10 put the edges at -4.5 and 5.5 on each axis.
        border.setCenter(0.5, 0.5);
        border.setSize(10);
        // Bounds are strict: x 5.5 on the edge is out. With a margin of 1 the limit becomes 6.5,
        // so 6.0 is in and 6.5 is out. Block (5, 0, 0), chunk (0, 0) and boxes reaching to 0 count
        // as inside.
        assertEquals(List.of(true, true, true, true, false, true, false),
                List.of(border.isWithinBounds(new BlockPos(5, 0, 0)), border.isWithinBounds(new ChunkPos(0, 0)),
                        border.isWithinBounds(new AABB(-10, 0, -10, 0, 1, 0)), border.isWithinBounds(-10.0, -10.0, 0.0, 0.0),
                        border.isWithinBounds(5.5, 0.0), border.isWithinBounds(6.0, 0.0, 1.0), border.isWithinBounds(6.5, 0.0, 1.0)));
        WorldBorder end = server.getLevel(Level.END).getWorldBorder();
        // The End border ignores the requested centre of (30, 40) and reports 0.5, 0.5.
        end.setCenter(30, 40);
        assertEquals(List.of(0.5, 0.5), List.of(end.getCenterX(), end.getCenterZ()));
        server.stop();
    }

    @Test
    void hangingEntitiesStayOutsideTheBorder() {
        MinecraftServer server = TestServer.start();
        // A painting at x=100, far past a size-10 border, is still alive after a tick.
        server.overworld().getWorldBorder().setSize(10);
        var painting = EntityTypes.PAINTING.spawn(server.overworld(), new BlockPos(100, 64, 0), EntitySpawnReason.COMMAND);
        TestServer.tick(server, 1);
        assertTrue(painting.isAlive());
        server.stop();
    }

    @Test
    void joiningPlayersGetTheBorderObjectivesWhichStayTracked() {
        MinecraftServer server = TestServer.start();
        TestServer.tick(server, 1);
        ServerPlayer steve = TestServer.join(server, "Steve");
        // After the first tick, a joining player is sent a set-objective packet, with argument 0,
        // for each of the three border objectives.
        for (String name : List.of("borderParam", "bin", "borderColor")) {
            assertTrue(steve.connection.sent.contains(new ClientboundSetObjectivePacket(name, 0)));
            // Tracking is stopped after each check, yet a later borderColor score is still sent,
            // so these objectives stay tracked.
            server.getScoreboard().stopTrackingObjective(server.getScoreboard().getObjective(name));
        }
        TestServer.run(server, "scoreboard players set y borderColor 7");
        assertTrue(steve.connection.sent.contains(new ClientboundSetScorePacket("y", "borderColor", 7)));
        server.stop();
    }
}
