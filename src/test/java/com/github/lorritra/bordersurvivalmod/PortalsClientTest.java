/*
 * Covers the sea village portal on both server and client: travel between the overworld and the
 * sea village, portal breaking and particles, the portal screen overlay, the dimensions' seed, sky
 * light and weather, the border tint and the End's pinned centre. Each test gets a server started
 * with the sea_village level, plus a client level for the overworld. The instance block ticks,
 * sets both border size scores to 1000 and ticks again. The client checks share TestServer.CLIENT,
 * which some tests point at a client level and a local player, so the after-each hook stops the
 * server and clears both.
 */
package com.github.lorritra.bordersurvivalmod;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.lorritra.bordersurvivalmod.register.BsvBlocks;
import com.github.lorritra.bordersurvivalmod.register.BsvLevels;
import com.github.lorritra.bordersurvivalmod.register.BsvParticleTypes;
import com.github.lorritra.bordersurvivalmod.register.DimensionMeta;
import com.github.lorritra.bordersurvivalmod.utils.ScoreboardUtil;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.state.level.WorldBorderRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderSet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.attribute.EnvironmentAttributeMap;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.PortalProcessor;
import net.minecraft.world.level.CardinalLighting;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Portal;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Portals, dimensions and the client: particles, the portal overlay, the border tint and the End's centre. */
class PortalsClientTest {
    private final MinecraftServer server = TestServer.start("minecraft:sea_village");
    private final ServerLevel overworld = server.overworld();
    private final ServerLevel seaVillage = server.getLevel(BsvLevels.SEA_VILLAGE);
    /**
     * A client-side overworld level, separate from the server's, used for the particle, overlay
     * and tint checks.
     */
    private final ClientLevel client = new ClientLevel(Level.OVERWORLD, DimensionType.of(true, false, "in_overworld"));

    {
        TestServer.tick(server, 1);
        TestServer.run(server, "scoreboard players set _seaVillageSize borderParam 1000");
        TestServer.run(server, "scoreboard players set _borderSize borderParam 1000");
        TestServer.tick(server, 1);
    }

    @AfterEach
    void stop() {
        server.stop();
        // CLIENT is reached through the class, so it outlives each test. Its level and player are
        // reset so that a later test does not see this one's.
        TestServer.CLIENT.level = null;
        TestServer.CLIENT.player = null;
    }

    @Test
    void portalsCarryEntitiesThereAndBack() {
        // The portal block stands at the overworld origin and at (5, 64, 5) in the sea village, so
        // the trip can be traced both ways.
        var portal = BsvBlocks.SEA_VILLAGE_PORTAL.defaultBlockState();
        overworld.setBlockAndUpdate(BlockPos.ZERO, portal);
        seaVillage.setBlockAndUpdate(new BlockPos(5, 64, 5), portal);
        ServerPlayer steve = TestServer.join(server, "Steve");
        // Steve is still in the overworld after 80 ticks and in the sea village on the 81st. He
        // arrives at x=5.5, the centre of the portal block at x=5.
        TestServer.tick(server, 80);
        assertSame(overworld, steve.level());
        TestServer.tick(server, 1);
        assertSame(seaVillage, steve.level());
        assertEquals(5.5, steve.getX());
        // Arrival sets the sea village maintainer cooldown score to 50.
        assertEquals(50, ScoreboardUtil.getScore(seaVillage, "seaVillageMaintainerCD", "maintainer"));

        // A zombie placed on the sea village portal crosses back to the overworld within a single
        // tick.
        var zombie = EntityTypes.ZOMBIE.spawn(seaVillage, new BlockPos(5, 64, 5), EntitySpawnReason.COMMAND);
        TestServer.tick(server, 1);
        assertSame(overworld, zombie.level());

        // Setting the cooldown to -1 and then calling the no-argument setter leaves the zombie on
        // cooldown. It then cannot mount a horse and stays in the overworld for five more ticks.
        zombie.setPortalCooldown(-1);
        zombie.setPortalCooldown();
        assertTrue(zombie.isOnPortalCooldown());
        assertFalse(zombie.startRiding(EntityTypes.HORSE.spawn(overworld, BlockPos.ZERO, EntitySpawnReason.COMMAND)));
        TestServer.tick(server, 5);
        assertSame(overworld, zombie.level());
    }

    @Test
    void portalsBreakWithoutTheirFrameAndShowTheirParticles() {
        BlockPos pos = new BlockPos(0, 70, 0);
        seaVillage.setBlockAndUpdate(pos, BsvBlocks.SEA_VILLAGE_PORTAL.defaultBlockState());
        // With smooth sandstone above, the portal stays. Placing stone below updates it, and it
        // becomes air.
        seaVillage.setBlockAndUpdate(pos.above(), Blocks.SMOOTH_SANDSTONE.defaultBlockState());
        assertTrue(seaVillage.getBlockState(pos).is(BsvBlocks.SEA_VILLAGE_PORTAL));
        seaVillage.setBlockAndUpdate(pos.below(), Blocks.STONE.defaultBlockState());
        assertTrue(seaVillage.getBlockState(pos).isAir());

        // animateTick on the client level emits only sea village portal particles. A particle
        // built from that type takes the colour held in the dimension's metadata.
        BsvBlocks.SEA_VILLAGE_PORTAL.animateTick(BsvBlocks.SEA_VILLAGE_PORTAL.defaultBlockState(), client, pos, client.getRandom());
        assertEquals(List.of(BsvParticleTypes.SEA_VILLAGE_PORTAL), client.particles.stream().distinct().toList());
        var particle = TestServer.CLIENT.particleResources.getProvider(BsvParticleTypes.SEA_VILLAGE_PORTAL)
                .createParticle(BsvParticleTypes.SEA_VILLAGE_PORTAL, client, 0, 0, 0, 0, 0, 0, client.getRandom());
        assertArrayEquals(DimensionMeta.getByKey(BsvLevels.SEA_VILLAGE).rgb(), particle.getColor());

        // The overlay needs the shared client's level and a player whose portal process is on this
        // portal. After two extraction passes, the last sprite drawn is the sea village portal
        // texture.
        TestServer.CLIENT.level = client;
        TestServer.CLIENT.player = new LocalPlayer(client, "Steve");
        TestServer.CLIENT.player.portalProcess = new PortalProcessor((Portal) BsvBlocks.SEA_VILLAGE_PORTAL, pos);
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        TestServer.CLIENT.gui.extractCameraOverlays(graphics, partial -> 0);
        TestServer.CLIENT.gui.extractCameraOverlays(graphics, partial -> 0);
        assertEquals("block/sea_village_portal", graphics.sprites.getLast().sprite());
    }

    @Test
    void dimensionsTakeTheirSeedSkyLightAndWeather() {
        // The biome zoom seed is compared to a fixed value. Sky light is true for the sea village
        // and false for a dimension type built without it.
        assertEquals(6646187150092009618L, seaVillage.getBiomeManager().getBiomeZoomSeed());
        assertTrue(seaVillage.dimensionType().hasSkyLight());
        assertFalse(new DimensionType(false, false, false, false, 1.0, 0, 256, 256, HolderSet.direct(), 0.0F,
                new DimensionType.MonsterSettings(0), DimensionType.Skybox.NONE, CardinalLighting.Type.DEFAULT,
                new EnvironmentAttributeMap(), HolderSet.direct(), Optional.empty()).hasSkyLight());
        // Weather is allowed in the overworld and the sea village but not in the Nether.
        assertEquals(List.of(true, true, false), List.of(overworld.canHaveWeather(), seaVillage.canHaveWeather(), server.getLevel(Level.NETHER).canHaveWeather()));
    }

    @Test
    void borderTintFollowsTheScoresAndTheEndCentreIsPinnedOnTheClient() {
        // Only the client level is set here, and the renderer's lastTint records the tint it used.
        TestServer.CLIENT.level = client;
        WorldBorderRenderState state = new WorldBorderRenderState();
        state.tint = 123;
        // With no scores, the state's own tint of 123 is kept.
        TestServer.CLIENT.worldBorderRenderer.render(state);
        assertEquals(123, TestServer.CLIENT.worldBorderRenderer.lastTint);
        Scoreboard scoreboard = client.getScoreboard();
        // The objectives are created on the client scoreboard in list order, so index 2 is
        // borderColor and index 0 is borderParam.
        List<Objective> objectives = List.of("borderParam", "bin", "borderColor").stream()
                .map(name -> scoreboard.addObjective(name, null, null, null, false, null)).toList();
        // A borderColor score of 4444 replaces the tint.
        scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly("borderColor"), objectives.get(2)).set(4444);
        TestServer.CLIENT.worldBorderRenderer.render(state);
        assertEquals(4444, TestServer.CLIENT.worldBorderRenderer.lastTint);
        // Mode 1 in borderParam at day time 13000 switches to a fixed tint, even though
        // borderColor is still 4444.
        scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly("mode"), objectives.get(0)).set(1);
        client.setDayTime(13000);
        TestServer.CLIENT.worldBorderRenderer.render(state);
        assertEquals(16724016, TestServer.CLIENT.worldBorderRenderer.lastTint);

        // On an End client level, setting the centre to 7, 7 still leaves centre x at 0.5.
        TestServer.CLIENT.level = new ClientLevel(Level.END, DimensionType.of(false, false, "in_end"));
        TestServer.CLIENT.level.getWorldBorder().setCenter(7, 7);
        assertEquals(0.5, TestServer.CLIENT.level.getWorldBorder().getCenterX());
    }
}
