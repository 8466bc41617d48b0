// Stand-in for Minecraft's PoiManager.
package net.minecraft.world.entity.ai.village.poi;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.BlockGetter;

/** The points of interest of a level by position. */
public class PoiManager {
    private final Map<BlockPos, PoiRecord> records = new HashMap<>();
    public void add(BlockPos pos, Holder<PoiType> type) { records.put(pos, new PoiRecord(pos, type)); }
    public void remove(BlockPos pos) { records.remove(pos); }
    /**
     * Empty here, unlike Minecraft, which loads and validates the POI sections around the center.
     */
    public void ensureLoadedAndValid(BlockGetter level, BlockPos center, int radius) {}

    public Stream<PoiRecord> getInSquare(Predicate<Holder<PoiType>> typePredicate, BlockPos center, int radius, Occupancy occupancy) {
        return records.values().stream().filter(record -> typePredicate.test(record.getPoiType())
                && Math.abs(record.getPos().getX() - center.getX()) <= radius
                && Math.abs(record.getPos().getZ() - center.getZ()) <= radius);
    }

    /**
     * Occupancy is ignored here, unlike Minecraft.
     */
    public Optional<BlockPos> find(Predicate<Holder<PoiType>> typePredicate, Predicate<BlockPos> posPredicate, BlockPos center,
                                   int radius, Occupancy occupancy) {
        return getInSquare(typePredicate, center, radius, occupancy).map(PoiRecord::getPos).filter(posPredicate).findFirst();
    }

    public enum Occupancy {
        ANY
    }
}
