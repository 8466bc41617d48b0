/*
 * Starts a world border size transition; a main dimension spreads it to every main dimension on
 * the server, while any other dimension changes only its own border.
 */
package com.github.lorritra.bordersurvivalmod.utils;

import com.github.lorritra.bordersurvivalmod.register.DimensionMeta;

import net.minecraft.server.level.ServerLevel;

public class BorderUtil {
    public static void interpolateSize(ServerLevel serverLevel, double fromSize, double toSize, long lerpGameTime) {
        if (DimensionMeta.isMain(serverLevel)) {
            serverLevel.getServer().getAllLevels().forEach(otherServerLevel -> {
                if (DimensionMeta.isMain(otherServerLevel))
                    otherServerLevel.getWorldBorder().lerpSizeBetween(fromSize, toSize, lerpGameTime, serverLevel.getGameTime());
            });
        } else {
            serverLevel.getWorldBorder().lerpSizeBetween(fromSize, toSize, lerpGameTime, serverLevel.getGameTime());
        }
    }
}
