// Stand-in for Minecraft's TeleportTransition, holding only what this project calls or targets.
package net.minecraft.world.level.portal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public record TeleportTransition(ServerLevel newLevel, Vec3 position) {
}
