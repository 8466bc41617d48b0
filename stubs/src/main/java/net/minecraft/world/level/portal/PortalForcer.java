// Stand-in for Minecraft's PortalForcer.
package net.minecraft.world.level.portal;

import net.minecraft.server.level.ServerLevel;

/**
 * Cannot find or build portals here.
 */
public class PortalForcer {
    protected final ServerLevel level;
    public PortalForcer(ServerLevel level) { this.level = level; }
}
