/*
 * Sets up the mod at game start: it forces the mod's register classes to initialise, registers
 * eight boolean game rules, and hooks server lifecycle events. When a server starts, the instance
 * goes into a shared static field. Every level that DimensionMeta treats as main then gets its
 * world border center and size copied from the overworld's border, and three named scoreboard
 * objectives are tracked if they exist. When the server stops, the shared field is cleared again.
 */
package com.github.lorritra.bordersurvivalmod;

import com.github.lorritra.bordersurvivalmod.register.BsvBlocks;
import com.github.lorritra.bordersurvivalmod.register.BsvLevels;
import com.github.lorritra.bordersurvivalmod.register.BsvParticleTypes;
import com.github.lorritra.bordersurvivalmod.register.BsvPoiTypes;
import com.github.lorritra.bordersurvivalmod.register.DimensionMeta;
import com.github.lorritra.bordersurvivalmod.utils.NodayUtil;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleBuilder;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.gamerules.GameRule;
import net.minecraft.world.level.gamerules.GameRuleCategory;
import net.minecraft.world.scores.Objective;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BsvMod implements ModInitializer {

    public static final String MOD_ID = "border_survival";
    public static final Logger LOGGER = LoggerFactory.getLogger("BorderSurvival");

    /**
     * Shared handle to the running server. It is non-null only between the SERVER_STARTED and
     * SERVER_STOPPED callbacks below, so any code that reads it outside that window, including
     * while the server is still starting, must handle null.
     */
    public static MinecraftServer server = null;

    /**
     * Each rule is built and registered while this class is initialised, with a default of true.
     * withDefaultNamespace gives the identifiers the minecraft namespace rather than MOD_ID.
     */
    public static final GameRule<Boolean> DO_CREEPER_GRIEFING = GameRuleBuilder.forBoolean(true)
            .category(GameRuleCategory.MOBS)
            .buildAndRegister(Identifier.withDefaultNamespace("creeper_griefing"));

    public static final GameRule<Boolean> DO_ENDMAN_GRIEFING = GameRuleBuilder.forBoolean(true)
            .category(GameRuleCategory.MOBS)
            .buildAndRegister(Identifier.withDefaultNamespace("endman_griefing"));

    public static final GameRule<Boolean> DO_ZOMBIE_GRIEFING = GameRuleBuilder.forBoolean(true)
            .category(GameRuleCategory.MOBS)
            .buildAndRegister(Identifier.withDefaultNamespace("zombie_griefing"));

    public static final GameRule<Boolean> DO_GHAST_GRIEFING = GameRuleBuilder.forBoolean(true)
            .category(GameRuleCategory.MOBS)
            .buildAndRegister(Identifier.withDefaultNamespace("ghast_griefing"));

    public static final GameRule<Boolean> DO_RAVAGER_GRIEFING = GameRuleBuilder.forBoolean(true)
            .category(GameRuleCategory.MOBS)
            .buildAndRegister(Identifier.withDefaultNamespace("ravager_griefing"));

    public static final GameRule<Boolean> DO_FARMLAND_GRIEFING = GameRuleBuilder.forBoolean(true)
            .category(GameRuleCategory.MOBS)
            .buildAndRegister(Identifier.withDefaultNamespace("farmland_griefing"));

    public static final GameRule<Boolean> DO_FARMLAND_PLAYER_GRIEFING = GameRuleBuilder.forBoolean(true)
            .category(GameRuleCategory.MOBS)
            .buildAndRegister(Identifier.withDefaultNamespace("farmland_player_griefing"));

    /**
     * Unlike the seven rules above, which sit in the mobs category, this one is filed under MISC.
     */
    public static final GameRule<Boolean> DO_RENEWABLE_DEEPSLATE = GameRuleBuilder.forBoolean(true)
            .category(GameRuleCategory.MISC)
            .buildAndRegister(Identifier.withDefaultNamespace("renewable_deepslate"));

    @Override
    public void onInitialize() {
        // Calling a static method makes the JVM initialise each class, so any static fields these
        // classes declare are set up here, in this order, during mod initialisation rather than on
        // first use.
        BsvBlocks.classLoad();
        BsvLevels.classLoad();
        BsvPoiTypes.classLoad();
        BsvParticleTypes.classLoad();
        NodayUtil.classLoad();

        // Clearing the handle on stop means a stopped server is not reachable through it, for
        // example after an integrated server closes and before another world is opened.
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> {
            BsvMod.server = null;
        });
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            BsvMod.server = server;

            if (server.isDedicatedServer()) {
                LOGGER.info("Init Dedicated Server");
            } else {
                LOGGER.info("Init Integrated Server");
            }

            // The overworld border is read once and used as the reference. A main level whose
            // border sits at X:100, Z:-50, S:2000, while the overworld's is X:0, Z:0, S:500, logs
            // its old values and then X:0.0, Z:0.0, S:500.0.
            WorldBorder overWorldBorder = server.overworld().getWorldBorder();
            for (ServerLevel level : server.getAllLevels()) {
                // Levels that DimensionMeta does not treat as main keep their own border
                // untouched.
                if (!DimensionMeta.isMain(level)) {
                    continue;
                }

                WorldBorder worldBorder = level.getWorldBorder();
                LOGGER.info(level.dimension().identifier().getPath() + " [X:" + worldBorder.getCenterX() + ", Z:" + worldBorder.getCenterZ() + ", S:" + worldBorder.getSize() + "]");

                // Center is set before size, and both come from the overworld border. If the
                // overworld itself passes the check, it is simply set to its own values.
                worldBorder.setCenter(overWorldBorder.getCenterX(), overWorldBorder.getCenterZ());
                worldBorder.setSize(overWorldBorder.getSize());

                LOGGER.info(level.dimension().identifier().getPath() + " [X:" + worldBorder.getCenterX() + ", Z:" + worldBorder.getCenterZ() + ", S:" + worldBorder.getSize() + "]");
            }

            // Each objective is looked up by name and tracked only if it already exists in the
            // scoreboard. A missing one is skipped: nothing is created and nothing is logged.
            Objective borderParam = server.getScoreboard().getObjective("borderParam");
            if (borderParam != null) {
                server.getScoreboard().startTrackingObjective(borderParam);
            }

            Objective bin = server.getScoreboard().getObjective("bin");
            if (bin != null) {
                server.getScoreboard().startTrackingObjective(bin);
            }

            Objective borderColor = server.getScoreboard().getObjective("borderColor");
            if (borderColor != null) {
                server.getScoreboard().startTrackingObjective(borderColor);
            }
        });
    }
}
