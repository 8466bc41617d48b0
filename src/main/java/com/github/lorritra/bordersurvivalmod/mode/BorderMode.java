/*
 * Base class for border game modes, plus the static tick entry points. tickServer writes the
 * peaceful-difficulty flag into bin, reads the mode id from borderParam, chooses a singleton mode
 * through of(), and runs the server branch of tick. tickLevel first makes sure the objectives and
 * the boss bar exist, then runs the level branch. The server branch runs the forever datapack
 * function and then the subclass server hook. The level branch runs the subclass level hook and
 * then the maintainer function. Static fields hold the mode and pause state shared across calls.
 */
package com.github.lorritra.bordersurvivalmod.mode;

import com.github.lorritra.bordersurvivalmod.mode.impl.DayNightBorderMode;
import com.github.lorritra.bordersurvivalmod.mode.impl.ImprisonBorderMode;
import com.github.lorritra.bordersurvivalmod.register.DimensionMeta;
import com.github.lorritra.bordersurvivalmod.utils.ScoreboardUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ServerScoreboard;
import net.minecraft.server.bossevents.CustomBossEvent;
import net.minecraft.server.bossevents.CustomBossEvents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.permissions.LevelBasedPermissionSet;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public abstract class BorderMode {
    /**
     * Set by tickServer: 1 when the day/night mode is chosen, otherwise 0.
     */
    public static volatile int currentMode = 0;
    public static volatile boolean isForever = false;

    /**
     * Client pause flags; checkUpdatePaused reads them to decide when to capture the border state.
     */
    public static volatile boolean clientPaused = false;
    public static volatile boolean clientPausedUpdate = false;

    /**
     * timePaused holds the last observed ADVANCE_TIME state; pauseSize and pauseTime hold the
     * overworld border values captured at a pause.
     */
    protected static boolean timePaused = false;
    protected static double pauseSize = 0.0;
    protected static long pauseTime = 0;

    /**
     * Name of the borderParam objective and the score holders stored in it.
     */
    public static class BorderParams {
        public static final String OBJ_NAME = "borderParam";
        public static final String DISPLAY_NAME = "borderParam";
        public static final String BORDER_SIZE_NAME = "borderSize";
        public static final String MODE_NAME = "mode";
        public static final String BORDER_TIME_NAME = "borderTime";

        public static final ScoreHolder BORDER_SIZE = ScoreHolder.forNameOnly(BORDER_SIZE_NAME);
        public static final ScoreHolder MODE = ScoreHolder.forNameOnly(MODE_NAME);
        public static final ScoreHolder BORDER_TIME = ScoreHolder.forNameOnly(BORDER_TIME_NAME);
    }

    public static class BossBarConstant {
        public static final Identifier BORDER_ID = Identifier.fromNamespaceAndPath("border_survival", "border");
        public static final Identifier STEAL_ID = Identifier.fromNamespaceAndPath("border_survival", "steal");
    }

    /**
     * Any id other than 1 falls to the default. For example, 0, 2 or -5 all select
     * ImprisonBorderMode.
     */
    public static BorderMode of(int modeId) {
        return switch (modeId) {
            case 1 -> DayNightBorderMode.getInstance();
            default -> ImprisonBorderMode.getInstance();
        };
    }

    public static void tickServer(MinecraftServer server) {
        ServerScoreboard scoreboard = server.getScoreboard();
        // Unlike tickLevel, this method does not create objectives first; it expects bin and
        // borderParam to have been created by checkInitScoreboard.
        Objective bin = scoreboard.getObjective("bin");

        ScoreAccess isPeaceful = scoreboard.getOrCreatePlayerScore(
                ScoreHolder.forNameOnly("isPeaceful"),
                bin);
        // isPeaceful is 1 only when the overworld difficulty is PEACEFUL, and 0 otherwise.
        if (server.overworld().getDifficulty() == Difficulty.PEACEFUL) {
            isPeaceful.set(1);
        } else {
            isPeaceful.set(0);
        }

        Objective borderParamObj = scoreboard.getObjective(BorderParams.OBJ_NAME);
        // A MODE score that does not exist yet is created with the default value 0, which selects
        // ImprisonBorderMode.
        int modeId = scoreboard.getOrCreatePlayerScore(BorderParams.MODE, borderParamObj).get();
        BorderMode borderMode = BorderMode.of(modeId);
        // currentMode is taken from the mode actually chosen rather than from the raw id, so an
        // unknown id is recorded as 0.
        if (borderMode instanceof DayNightBorderMode) {
            currentMode = 1;
        } else {
            currentMode = 0;
        }
        // Passing a null level selects the server branch of tick.
        borderMode.tick(server, null);
    }

    public static void tickLevel(ServerLevel level) {
        // Initialisation comes first so that borderParam exists before its MODE score is read.
        checkInitScoreboard(level.getServer());
        checkInitBossBar(level.getServer());

        MinecraftServer server = level.getServer();
        ServerScoreboard scoreboard = server.getScoreboard();
        Objective borderParamObj = scoreboard.getObjective(BorderParams.OBJ_NAME);
        int modeId = scoreboard.getOrCreatePlayerScore(BorderParams.MODE, borderParamObj).get();
        BorderMode borderMode = BorderMode.of(modeId);
        // Passing a null server selects the level branch.
        borderMode.tick(null, level);
    }

    protected abstract void handleServerTick(MinecraftServer server);

    protected abstract void handleLevelTick(ServerLevel level);

    /**
     * When server is non-null it always wins and level is ignored; otherwise level must be
     * non-null.
     */
    public void tick(MinecraftServer server, ServerLevel level) {
        if (server != null) {
            tickForever(server);
            handleServerTick(server);
        } else {
            handleLevelTick(level);
            tickMaintainer(level);
        }
    }

    /**
     * Only the path is compared, so a dimension named the_nether or the_end in any namespace is
     * skipped.
     */
    private void tickMaintainer(ServerLevel level) {
        if (level.dimension().identifier().getPath().equals("the_nether")
                || level.dimension().identifier().getPath().equals("the_end")) {
            return;
        }
        // A dimension with only spectators, or with no players at all, does not run the
        // maintainer.
        if (level.getPlayers(player -> !player.isSpectator()).isEmpty()) {
            return;
        }
        // The command source sits at the dimension's origin, is built at owner level, and is then
        // lowered to gamemaster permission; its output is suppressed so nothing reaches chat or
        // logs.
        level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(
                        level.getServer(),
                        Vec3.atLowerCornerOf(DimensionMeta.getOrigin(level)),
                        Vec2.ZERO,
                        level,
                        LevelBasedPermissionSet.OWNER, "Server", Component.literal("Server"),
                        level.getServer(),
                        null)
                        .withPermission(LevelBasedPermissionSet.GAMEMASTER)
                        .withSuppressedOutput(),
                "/function border_survival:maintainer/tick");
    }

    private void tickForever(MinecraftServer server) {
        Iterable<ServerLevel> it = server.getAllLevels();
        List<ServerLevel> levels = new ArrayList<>();
        it.forEach(levels::add);

        ServerLevel level = server.overworld();
        // When the forever score in bin is 1, the function always runs from the overworld.
        // Otherwise it runs from a randomly chosen qualifying level.
        int forever = ScoreboardUtil.getScore(level, "forever", "bin");
        if (forever != 1) {
            // Run from a random occupied primary level whose border is large enough.
            List<ServerLevel> ls = new ArrayList<>(
                    levels.stream().filter(l -> !l.getPlayers(player -> !player.isSpectator()).isEmpty()
                            && !DimensionMeta.isSecond(l)
                            && ScoreboardUtil.getScore(l, DimensionMeta.getSizeScore(l), "borderParam") >= 100).toList());
            // If no level qualifies, the overworld is kept as the fallback.
            if (!ls.isEmpty()) {
                // Shuffling and then taking the first element gives an even random choice among
                // the qualifying levels.
                Collections.shuffle(ls);
                level = ls.getFirst();
            }
        }

        server.getCommands().performPrefixedCommand(new CommandSourceStack(
                        server,
                        Vec3.atLowerCornerOf(DimensionMeta.getOrigin(level)),
                        Vec2.ZERO,
                        level,
                        LevelBasedPermissionSet.OWNER, "Server", Component.literal("Server"),
                        level.getServer(),
                        null)
                        .withPermission(LevelBasedPermissionSet.GAMEMASTER)
                        .withSuppressedOutput(),
                "/function border_survival:forever/tick");
    }

    private void checkUpdatePaused(MinecraftServer server) {
        boolean timePausedUpdate = false;
        // timePausedUpdate is true only on the call where the ADVANCE_TIME rule flips. For
        // example, if the rule turns false, timePaused becomes true once, and later calls see no
        // change.
        if (!timePaused && !server.getGameRules().get(GameRules.ADVANCE_TIME)) {
            timePaused = true;
            timePausedUpdate = true;
        } else if (timePaused && server.getGameRules().get(GameRules.ADVANCE_TIME)) {
            timePaused = false;
            timePausedUpdate = true;
        }
        // A client pause update takes precedence and captures both the border size and the lerp
        // time; a time pause captures only the size.
        if (clientPausedUpdate && clientPaused) {
            pauseSize = server.overworld().getWorldBorder().getSize();
            pauseTime = server.overworld().getWorldBorder().getLerpTime();
        } else if (timePausedUpdate && timePaused) {
            pauseSize = server.overworld().getWorldBorder().getSize();
        }
    }

    /**
     * Each of the four objectives is created only if it is missing, so repeated calls are cheap
     * and keep existing scores. Fresh objectives start with borderSize or serverTimer at 0. The
     * first three are tracked so clients receive them; maintainer is not tracked.
     */
    public static void checkInitScoreboard(MinecraftServer server) {
        ServerScoreboard scoreboard = server.getScoreboard();

        Objective borderParamObj = scoreboard.getObjective(BorderParams.OBJ_NAME);
        if (borderParamObj == null) {
            borderParamObj = scoreboard.addObjective(BorderParams.OBJ_NAME,
                    ObjectiveCriteria.DUMMY,
                    Component.literal(BorderParams.DISPLAY_NAME),
                    ObjectiveCriteria.RenderType.INTEGER,
                    false,
                    null);
            scoreboard.getOrCreatePlayerScore(BorderParams.BORDER_SIZE, borderParamObj)
                    .set(0);
            scoreboard.startTrackingObjective(borderParamObj);
        }

        Objective binObj = scoreboard.getObjective("bin");
        if (binObj == null) {
            binObj = scoreboard.addObjective("bin",
                    ObjectiveCriteria.DUMMY,
                    Component.literal("bin"),
                    ObjectiveCriteria.RenderType.INTEGER,
                    false,
                    null);
            scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly("serverTimer"), binObj)
                    .set(0);
            scoreboard.startTrackingObjective(binObj);
        }

        Objective borderColor = scoreboard.getObjective("borderColor");
        if (borderColor == null) {
            borderColor = scoreboard.addObjective("borderColor",
                    ObjectiveCriteria.DUMMY,
                    Component.literal("borderColor"),
                    ObjectiveCriteria.RenderType.INTEGER,
                    false,
                    null);
            scoreboard.startTrackingObjective(borderColor);
        }

        Objective maintainer = scoreboard.getObjective("maintainer");
        if (maintainer == null) {
            scoreboard.addObjective("maintainer",
                    ObjectiveCriteria.DUMMY,
                    Component.literal("maintainer"),
                    ObjectiveCriteria.RenderType.INTEGER,
                    false,
                    null);
        }
    }

    public static void checkInitBossBar(MinecraftServer server) {
        // Only the border bar is checked and created here; STEAL_ID is not part of this list.
        Identifier[] ids = {BossBarConstant.BORDER_ID};

        CustomBossEvents bossBars = server.getCustomBossEvents();
        for (Identifier id : ids) {
            CustomBossEvent bossBar = bossBars.get(id);
            if (bossBar == null) {
                // A missing bar is created with an empty title.
                bossBar = bossBars.create(RandomSource.create(), id, Component.literal(""));
            }
            // Only the counts are compared. A player joining or leaving triggers a resync to all
            // online players, but swapping one player for another at the same count does not.
            if (bossBar.getPlayers().size() != server.getPlayerList().getPlayerCount()) {
                bossBar.setPlayers(server.getPlayerList().getPlayers());
            }
        }
    }
}
