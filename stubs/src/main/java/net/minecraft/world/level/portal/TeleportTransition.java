// Stand-in for Minecraft's TeleportTransition.
package net.minecraft.world.level.portal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

/**
 * No rotation, motion or after-teleport action.
 */
public record TeleportTransition(ServerLevel newLevel, Vec3 position) {
}
