/*
 * Holds each level's world border at its configured size from the borderParam objective, with no
 * day/night change, and hides the shared border boss bar on every server tick.
 */
package com.github.lorritra.bordersurvivalmod.mode.impl;

import com.github.lorritra.bordersurvivalmod.mode.BorderMode;
import com.github.lorritra.bordersurvivalmod.register.DimensionMeta;
import com.github.lorritra.bordersurvivalmod.utils.BorderUtil;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.bossevents.CustomBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Scoreboard;

public class ImprisonBorderMode extends BorderMode {
    public static final ImprisonBorderMode INSTANCE = new ImprisonBorderMode();

    private ImprisonBorderMode() {
    }

    public static ImprisonBorderMode getInstance() {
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
        double currentSize = worldBorder.getSize();
        double targetSize = worldBorder.getLerpTarget();
        long lerpTime = worldBorder.getLerpTime();
        Objective borderParamObj = scoreboard.getObjective("borderParam");
        // The score holder depends on the level, so each dimension keeps its own configured size.
        int borderSize = scoreboard.getOrCreatePlayerScore(DimensionMeta.getSizeScore(level), borderParamObj).get();
        // In ticks (in second * 20)
        long borderTime = scoreboard.getOrCreatePlayerScore(BorderParams.BORDER_TIME, borderParamObj).get() * 20;
        // Re-interpolate only when the target differs from the configured size or the border
        // reports a lerp time longer than borderTime, so a matching interpolation keeps running.
        if (targetSize != borderSize || lerpTime > borderTime) {
            BorderUtil.interpolateSize(level, currentSize, borderSize, borderTime);
        }
    }

    private void bossBarHandle(MinecraftServer server) {
        CustomBossEvent borderBar = server.getCustomBossEvents().get(BossBarConstant.BORDER_ID);
        // The bar is hidden rather than removed, so a mode that shows it can make it visible
        // again.
        borderBar.setVisible(false);
    }
}
