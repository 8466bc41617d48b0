package com.github.lorritra.bordersurvivalmod.portal;

import java.util.Comparator;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiRecord;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.portal.PortalForcer;

public class BsvPortalForcer extends PortalForcer {
    public BsvPortalForcer(ServerLevel level) {
        super(level);
    }

    /**
     * Finds a portal position near the given position with respect to the world border.
     *
     * @param poiType          The poi type to find, equivalent to a type of portal
     * @param approximateExitPos The approximate exit pos of the entity when going through the portal
     * @param worldBorder      The world border that the portal should be within
     * @return The closest portal position if found, otherwise empty
     */
    public Optional<BlockPos> findClosestPortalPositionBsv(ResourceKey<PoiType> poiType, BlockPos approximateExitPos,
                                                           WorldBorder worldBorder) {
        PoiManager poiManager = level.getPoiManager();
        // Square search reaching 128 blocks each way horizontally from the exit position.
        int searchRadius = 128;
        // Loads POI data for the area first, so portals in sections not yet loaded are still
        // found.
        poiManager.ensureLoadedAndValid(level, approximateExitPos, searchRadius);
        return poiManager
                .getInSquare(p -> p.is(poiType), approximateExitPos, searchRadius, PoiManager.Occupancy.ANY)
                .map(PoiRecord::getPos)
                .filter(worldBorder::isWithinBounds)
                .filter(pos -> level.getBlockState(pos).hasProperty(BlockStateProperties.HORIZONTAL_AXIS))
                .min(Comparator.<BlockPos>comparingDouble(blockPos -> blockPos.distSqr(approximateExitPos))
                        .thenComparingInt(Vec3i::getY)
                );
    }
}
