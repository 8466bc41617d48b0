// Stand-in for Minecraft's PoiRecord.
package net.minecraft.world.entity.ai.village.poi;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;

/**
 * No tickets to claim or free, unlike the game's PoiRecord.
 */
public record PoiRecord(BlockPos pos, Holder<PoiType> poiType) {
    public BlockPos getPos() { return pos; }
    public Holder<PoiType> getPoiType() { return poiType; }
}
