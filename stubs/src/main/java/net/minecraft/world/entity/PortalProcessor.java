// Stand-in for Minecraft's PortalProcessor.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Portal;
import net.minecraft.world.level.portal.TeleportTransition;

/** Counts the ticks an entity stands in one portal. */
public class PortalProcessor {
    public final Portal portal;
    private BlockPos entryPosition;
    private int portalTime;
    private boolean insidePortalThisTick = true;

    public PortalProcessor(Portal portal, BlockPos entryPosition) {
        this.portal = portal;
        this.entryPosition = entryPosition;
    }

    public boolean processPortalTeleportation(ServerLevel level, Entity entity, boolean canUsePortal) {
        if (!insidePortalThisTick) {
            portalTime = Math.max(0, portalTime - 4);
            return false;
        }
        insidePortalThisTick = false;
        return canUsePortal && portalTime++ >= portal.getPortalTransitionTime(level, entity);
    }

    public TeleportTransition getPortalDestination(ServerLevel level, Entity entity) {
        return portal.getPortalDestination(level, entity, entryPosition);
    }

    public boolean hasExpired() { return portalTime <= 0; }
    public boolean isSamePortal(Portal other) { return portal == other; }
    public void updateEntryPosition(BlockPos pos) { this.entryPosition = pos; }
    public void setAsInsidePortalThisTick(boolean inside) { this.insidePortalThisTick = inside; }
}
