/*
 * Drives the world border and the shared border boss bar through a day/night cycle read from the
 * overworld clock. Per-level sizes and timing come from the borderParam scoreboard objective, and
 * state flags come from the bin objective. Each level tick re-targets that level's border: by day
 * it holds the configured size, and at night it doubles the size and then shrinks back before
 * dawn, unless forever is set or the size is under 50. Each server tick rewrites the boss bar. It
 * shows a countdown for the current half of the cycle, or, while forever is 1, the summed health
 * of king-tagged monsters, with isForever remembering the previous tick's state.
 */
package com.github.lorritra.bordersurvivalmod.mode.impl;

import com.github.lorritra.bordersurvivalmod.mode.BorderMode;
import com.github.lorritra.bordersurvivalmod.register.DimensionMeta;
import com.github.lorritra.bordersurvivalmod.utils.BorderUtil;
import com.github.lorritra.bordersurvivalmod.utils.FormatUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.bossevents.CustomBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

public class DayNightBorderMode extends BorderMode {
    public static final DayNightBorderMode INSTANCE = new DayNightBorderMode();

    private DayNightBorderMode() {
    }

    public static DayNightBorderMode getInstance() {
        return INSTANCE;
    }

    @Override
    protected void handleServerTick(MinecraftServer server) {
        bossBarHandle(server);
    }

    @Override
    protected void handleLevelTick(ServerLevel level) {
        borderHandle(level);
    }

    private void borderHandle(ServerLevel level) {
        WorldBorder worldBorder = level.getWorldBorder();
        Scoreboard scoreboard = level.getScoreboard();
        // Position within the 24000-tick day; both handlers treat the first 12000 ticks as day and
        // the rest as night.
        long dayTime = level.getOverworldClockTime() % 24000;
        double currentSize = worldBorder.getSize();
        double targetSize = worldBorder.getLerpTarget();
        double lerpTime = worldBorder.getLerpTime();
        Objective borderParamObj = scoreboard.getObjective("borderParam");
        Objective binObj = scoreboard.getObjective("bin");
        // The score holder depends on the level, so each dimension can have its own configured
        // size.
        int borderSize = scoreboard.getOrCreatePlayerScore(DimensionMeta.getSizeScore(level), borderParamObj).get();
        // In ticks (in second * 20)
        long borderTime = scoreboard.getOrCreatePlayerScore(BorderParams.BORDER_TIME, borderParamObj).get() * 20;
        int forever = scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly("forever"), binObj).get();
        if (dayTime >= 0 && dayTime < 12000) {
            // Restart the interpolation only when the border aims at another size or reports a
            // lerp time longer than borderTime, so a matching interpolation is left running.
            if (targetSize != borderSize || lerpTime > borderTime) {
                BorderUtil.interpolateSize(level, currentSize, borderSize, borderTime);
            }
        } else {
            // The night swell applies only when forever is 0 and the base size is at least 50;
            // otherwise night keeps the day size and timing.
            if (borderSize >= 50 && forever == 0) {
                if (dayTime <= 13200) {
                    borderSize *= 2;
                    // The border grows until tick 13200. For example, dayTime 12600 gives 600
                    // ticks (30 s).
                    borderTime = 13200 - dayTime;
                } else if (dayTime <= 22800) {
                    // Mid-night keeps the doubled target with the configured borderTime, so a
                    // border already heading to double size is left alone.
                    borderSize *= 2;
                } else {
                    // In the last stretch of night the target falls back to the base size, timed
                    // to end at dawn; for example dayTime 23400 gives 600 ticks (30 s).
                    borderTime = 24000 - dayTime;
                }
            }
            if (targetSize != borderSize || lerpTime > borderTime) {
                BorderUtil.interpolateSize(level, currentSize, borderSize, borderTime);
            }
        }
    }

    private void bossBarHandle(MinecraftServer server) {
        ServerLevel level = server.overworld();
        Scoreboard scoreboard = level.getScoreboard();
        Objective binObj = scoreboard.getObjective("bin");
        int forever = scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly("forever"), binObj).get();
        int tryKing = scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly("tryKing"), binObj).get();
        // Moon-phase symbol from tryKing, clamped so values below 0 show the first phase and
        // values above 4 show the full moon.
        String emoji = switch (tryKing) {
            case 0 -> "🌑";
            case 1 -> "🌒";
            case 2 -> "🌓";
            case 3 -> "🌔";
            case 4 -> "🌕";
            default -> tryKing < 0 ? "🌑" : "🌕";
        };
        if (forever == 1) {
            int kingType = scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly("kingType"), binObj).get();
            // In forever mode a kingType of 253 or more replaces the moon with the circle symbol.
            if (kingType >= 253) {
                emoji = "⚪";
            }
        }
        // The bar with BORDER_ID must already exist; if it is absent, requireNonNull throws
        // NullPointerException and this tick's update stops.
        CustomBossEvent borderBar = Objects.requireNonNull(server.getCustomBossEvents().get(BossBarConstant.BORDER_ID));
        borderBar.setOverlay(BossEvent.BossBarOverlay.NOTCHED_10);
        borderBar.setVisible(true);
        long dayTime = level.getOverworldClockTime() % 24000;
        if (forever == 1) {
            borderBar.setColor(BossEvent.BossBarColor.RED);
            borderBar.setName(Component.literal(emoji + " ")
                    .append(Component.translatable("border_survival.bossbar.night"))
                    .append(Component.literal("∞"))
                    .setStyle(Style.EMPTY.withColor(BossEvent.BossBarColor.RED.getFormatting()))
            );
        } else if (dayTime >= 0 && dayTime < 12000) {
            borderBar.setColor(BossEvent.BossBarColor.YELLOW);
            // Seconds left of the 600-second day; for example dayTime 6000 gives 600 - 300 = 300.
            String time = FormatUtil.secondToTimeStr(600 - dayTime / 20);
            borderBar.setName(Component.translatable("border_survival.bossbar.day")
                    .append(Component.literal(time))
                    .setStyle(Style.EMPTY.withColor(BossEvent.BossBarColor.YELLOW.getFormatting()))
            );
        } else {
            borderBar.setColor(BossEvent.BossBarColor.RED);
            // Same countdown for the night, measured from tick 12000; for example dayTime 18000
            // gives 600 - 300 = 300 seconds.
            String time = FormatUtil.secondToTimeStr(600 - (dayTime - 12000) / 20);
            borderBar.setName(Component.literal(emoji + " ")
                            .append(Component.translatable("border_survival.bossbar.night"))
                            .append(Component.literal(time))
                            .setStyle(Style.EMPTY.withColor(BossEvent.BossBarColor.RED.getFormatting()))
            );
        }
        if (forever == 1) {
            // Atomic counters so the lambda below can add to them.
            AtomicInteger maxValue = new AtomicInteger(0);
            AtomicInteger value = new AtomicInteger(0);
            Iterable<ServerLevel> allLevels = server.getAllLevels();
            List<Monster> kings = new ArrayList<>();
            // Collect monsters tagged king from every level, so the bar tracks their combined
            // health wherever they are.
            for (ServerLevel l : allLevels) {
                kings.addAll(l.getEntities(
                        EntityTypeTest.forClass(Monster.class),
                        entity -> entity.entityTags().contains("king")
                ));
            }
            kings.forEach(entity -> {
                // Each health value is cut to int before summing, so fractions are dropped per
                // entity.
                maxValue.addAndGet((int) entity.getMaxHealth());
                value.addAndGet((int) entity.getHealth());
            });
            if (!isForever) {
                // On the first forever tick the max is reset to the current total, with a floor of
                // 50.
                borderBar.setMax(Math.max(50, maxValue.intValue()));
            } else { // While forever mode stays active, the max never shrinks
                borderBar.setMax(Math.max(50, Math.max(borderBar.max(), maxValue.intValue())));
            }
            borderBar.setValue(value.intValue());
            // Kept for the next tick, so the max holds its highest value until forever ends.
            isForever = true;
        } else {
            isForever = false;
            // Outside forever the bar spans one 12000-tick half of the cycle, for day and night
            // alike.
            borderBar.setMax(12000);
            if (dayTime >= 0 && dayTime < 12000) {
                borderBar.setValue((int) dayTime);
            } else {
                // The night bar also runs 0 to 11999. For example, 18000 gives 6000.
                borderBar.setValue((int) (dayTime - 12000));
            }
        }
    }
}
