/*
 * Checks the mod's scoreboard-driven rules by direct calls, without ticking: origins of main
 * dimensions, precipitation chosen from scores, scoreboard setup and where the portal leads. The
 * server is started with the sea_village level so that the portal has a destination. Most tests
 * call BorderMode.checkInitScoreboard themselves before they read or write scores, and the
 * after-each hook stops the server.
 */
package com.github.lorritra.bordersurvivalmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.lorritra.bordersurvivalmod.block.PortalBlock;
import com.github.lorritra.bordersurvivalmod.mode.BorderMode;
import com.github.lorritra.bordersurvivalmod.register.BsvBlocks;
import com.github.lorritra.bordersurvivalmod.register.BsvLevels;
import com.github.lorritra.bordersurvivalmod.register.DimensionMeta;
import com.github.lorritra.bordersurvivalmod.utils.ScoreboardUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ServerScoreboard;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.scores.ScoreHolder;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The mod's own rules that need no mixin: main dimensions' origins, weather, objectives, the portal's fallbacks. */
class RulesTest {
    private final MinecraftServer server = TestServer.start("minecraft:sea_village");
    private final ServerLevel overworld = server.overworld();
    private final ServerLevel seaVillage = server.getLevel(BsvLevels.SEA_VILLAGE);

    @AfterEach
    void stop() {
        server.stop();
    }

    @Test
    void mainDimensionsKeepTheirRespawnAsOrigin() {
        BorderMode.checkInitScoreboard(server);
        // Main dimensions keep their respawn position and write nothing.
        assertEquals(BlockPos.ZERO, DimensionMeta.setOrigin(overworld, new BlockPos(9, 9, 9)));
        // Reading the origin back shows that the requested (9, 9, 9) was not stored.
        assertEquals(BlockPos.ZERO, DimensionMeta.getOrigin(overworld));
    }

    @Test
    void precipitationFollowsForeverTryKingAndKingType() {
        ServerScoreboard scoreboard = server.getScoreboard();
        // The result is NONE both before and after setup. From there, forever 1 gives SNOW,
        // tryKing 2 gives RAIN, and kingType 253 brings back SNOW.
        assertEquals(Biome.Precipitation.NONE, ScoreboardUtil.getPrecipitation(scoreboard));
        BorderMode.checkInitScoreboard(server);
        assertEquals(Biome.Precipitation.NONE, ScoreboardUtil.getPrecipitation(scoreboard));
        ScoreboardUtil.setScore(scoreboard, "forever", "bin", 1);
        assertEquals(Biome.Precipitation.SNOW, ScoreboardUtil.getPrecipitation(scoreboard));
        ScoreboardUtil.setScore(scoreboard, "tryKing", "bin", 2);
        assertEquals(Biome.Precipitation.RAIN, ScoreboardUtil.getPrecipitation(scoreboard));
        ScoreboardUtil.setScore(scoreboard, "kingType", "bin", 253);
        assertEquals(Biome.Precipitation.SNOW, ScoreboardUtil.getPrecipitation(scoreboard));
        // With forever still 1, tryKing 5 and kingType 0 give NONE, so forever alone does not
        // decide the result.
        ScoreboardUtil.setScore(scoreboard, "tryKing", "bin", 5);
        ScoreboardUtil.setScore(scoreboard, "kingType", "bin", 0);
        assertEquals(Biome.Precipitation.NONE, ScoreboardUtil.getPrecipitation(scoreboard));
    }

    @Test
    void scoreboardInitCreatesOnlyWhatIsMissing() {
        ServerScoreboard scoreboard = server.getScoreboard();
        BorderMode.checkInitScoreboard(server);
        ScoreboardUtil.setScore(scoreboard, "serverTimer", "bin", 42);
        // A second setup call leaves the serverTimer score written between the two calls at 42.
        BorderMode.checkInitScoreboard(server);
        assertEquals(42, ScoreboardUtil.getScore(scoreboard, "serverTimer", "bin"));
        // The score info is read without a null check, so borderSize must already exist under
        // borderParam with value 0.
        assertEquals(0, scoreboard.getPlayerScoreInfo(ScoreHolder.forNameOnly("borderSize"), scoreboard.getObjective("borderParam")).value());
        assertNotNull(scoreboard.getObjective("borderColor"));
        assertNotNull(scoreboard.getObjective("maintainer"));
    }

    @Test
    void portalLeadsToTheOriginOrNowhere() {
        BorderMode.checkInitScoreboard(server);
        PortalBlock portal = (PortalBlock) BsvBlocks.SEA_VILLAGE_PORTAL;
        Zombie zombie = new Zombie(EntityTypes.ZOMBIE, overworld);
        // With the sea village origin at (0, 80, 0), the transition from the overworld lands in
        // the sea village at y 80.
        DimensionMeta.setOrigin(seaVillage, new BlockPos(0, 80, 0));

        TeleportTransition toOrigin = portal.getPortalDestination(overworld, zombie, new BlockPos(10, 64, 10));
        assertTrue(toOrigin.newLevel() == seaVillage);
        assertEquals(80.0, toOrigin.position().y);

        // A second server started without sea_village gives no destination. It is stopped here
        // because the after-each hook only stops the field's server.
        MinecraftServer without = TestServer.start();
        assertNull(portal.getPortalDestination(without.overworld(), zombie, BlockPos.ZERO));
        without.stop();
    }
}
