/*
 * Integration tests that start a test server with the sea_village dimension, join a player and
 * send commands through the real dispatcher. They then check the returned results, stored scores,
 * and overlay and chat text. JUnit makes a new instance per test, so each test gets a new server
 * from the field initialisers and stops it afterwards.
 */
package com.github.lorritra.bordersurvivalmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.github.lorritra.bordersurvivalmod.register.BsvLevels;
import com.github.lorritra.bordersurvivalmod.register.DimensionMeta;
import com.github.lorritra.bordersurvivalmod.utils.ScoreboardUtil;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The vanilla commands that the mod changes, typed through the dispatcher. */
class CommandsTest {
    /**
     * Field initialisers run top to bottom, so the server exists before the level, the command
     * source and the player are taken from it.
     */
    private final MinecraftServer server = TestServer.start("minecraft:sea_village");
    private final ServerLevel seaVillage = server.getLevel(BsvLevels.SEA_VILLAGE);
    private final CommandSourceStack inSeaVillage = server.createCommandSourceStack().withLevel(seaVillage);
    private final ServerPlayer steve = TestServer.join(server, "Steve");

    {
        // One tick after the join lets the mod's per-tick setup, such as creating its objectives,
        // run before a test body starts.
        TestServer.tick(server, 1);
    }

    @AfterEach
    void stop() {
        server.stop();
    }

    private int run(CommandSourceStack source, String command) {
        return server.getCommands().performPrefixedCommand(source, command);
    }

    @Test
    void scoreboardWritesMapToTheDimensionAndTipEveryPlayer() {
        // The generic holder borderSize, sent from Sea Village, is written to seaVillageSize, and
        // the tip names the dimension. Add and remove return the new totals: 120 + 10 = 130, then
        // 130 - 30 = 100.
        assertEquals(120, run(inSeaVillage, "scoreboard players set borderSize borderParam 120"));
        assertEquals(120, ScoreboardUtil.getScore(seaVillage, "seaVillageSize", "borderParam"));
        assertEquals("Sea Village border size: 120", steve.overlayMessages.getLast().getString());
        assertEquals(130, run(inSeaVillage, "scoreboard players add borderSize borderParam 10"));
        assertEquals(100, run(inSeaVillage, "scoreboard players remove borderSize borderParam 30"));
        assertEquals("Border damaged! Size now 100", steve.overlayMessages.getLast().getString());
        // A leading underscore writes the literal holder borderSize. maintainerCD in bin maps to
        // seaVillageMaintainerCD, which leaves the plain maintainerCD at 0.
        run(inSeaVillage, "scoreboard players set _borderSize borderParam 7");
        run(inSeaVillage, "scoreboard players set maintainerCD bin 4");
        assertEquals(List.of(7, 4, 0), List.of(ScoreboardUtil.getScore(seaVillage, "borderSize", "borderParam"),
                ScoreboardUtil.getScore(seaVillage, "seaVillageMaintainerCD", "bin"), ScoreboardUtil.getScore(seaVillage, "maintainerCD", "bin")));
        // Removing any of the mod's objectives returns 0 and leaves the objective in place, while
        // an unrelated objective is removed and returns 1.
        for (String objective : List.of("borderParam", "bin", "maintainer", "borderColor", "static")) {
            TestServer.run(server, "scoreboard objectives add " + objective + " dummy");
            assertEquals(0, TestServer.run(server, "scoreboard objectives remove " + objective));
            assertNotNull(server.getScoreboard().getObjective(objective));
        }
        TestServer.run(server, "scoreboard objectives add other dummy");
        assertEquals(1, TestServer.run(server, "scoreboard objectives remove other"));
    }

    @Test
    void executeIfScoreUsesTheSameHolders() {
        // The execute check reads through the same mapping. borderSize checks the dimension's
        // value, while _borderSize checks the literal holder, which only matches once the server
        // source has set it. A holder with no score fails even ..0.
        run(inSeaVillage, "scoreboard players set borderSize borderParam 120");
        assertEquals(1, run(inSeaVillage, "execute if score borderSize borderParam matches 100..130"));
        assertEquals(0, run(inSeaVillage, "execute if score _borderSize borderParam matches 120"));
        TestServer.run(server, "scoreboard players set borderSize borderParam 120");
        assertEquals(1, run(inSeaVillage, "execute if score _borderSize borderParam matches 120"));
        assertEquals(0, run(inSeaVillage, "execute if score nobody borderParam matches ..0"));
    }

    @Test
    void tellrawTagsTheSendersDimension() {
        TestServer.join(server, "Alex");
        // tellraw returns the number of players reached, two here. The text gains a yellow prefix
        // naming the sender's dimension, and an absent target gives 0.
        assertEquals(2, run(inSeaVillage, "tellraw @a {\"text\":\"hi\"}"));
        assertEquals("[Sea Village] hi", steve.chatMessages.getLast().getString());
        assertEquals(ChatFormatting.YELLOW, steve.chatMessages.getLast().getStyle().getColor());
        assertEquals(0, run(inSeaVillage, "tellraw Nobody \"x\""));
    }

    @Test
    void setWorldSpawnStoresTheOriginOutsideTheMainDimensions() {
        // Outside the main dimensions, setworldspawn returns 0 and stores the mod's origin for
        // that level. From the server source, it sets the overworld's respawn point and returns 1.
        assertEquals(0, run(inSeaVillage, "setworldspawn 1 2 3"));
        assertEquals(new BlockPos(1, 2, 3), DimensionMeta.getOrigin(seaVillage));
        assertEquals(1, TestServer.run(server, "setworldspawn 4 5 6"));
        assertEquals(new BlockPos(4, 5, 6), server.overworld().getRespawnData().pos());
    }

    @Test
    void summonedKingHorseRidersGainTheBorderBonus() {
        // With borderSize at 120, a zombie riding a horse tagged king_horse ends up at 40 max
        // health and full health.
        TestServer.run(server, "scoreboard players set borderSize borderParam 120");
        TestServer.run(server, "summon minecraft:horse 0 64 0 {Tags:[\"king_horse\"],Passengers:[{id:\"minecraft:zombie\"}]}");
        LivingEntity rider = server.overworld().getEntitiesOfClass(Zombie.class, new AABB(-2, 60, -2, 2, 70, 2), z -> true).getFirst();
        assertEquals(List.of(40.0F, 40.0F), List.of(rider.getMaxHealth(), rider.getHealth()));
    }
}
