// Stand-in for Minecraft's WanderingTraderSpawner.
package net.minecraft.world.entity.npc.wanderingtrader;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.entity.player.Player;

/** Every 1200 ticks, a wandering trader near a player, homed at the nearest meeting point. */
public class WanderingTraderSpawner {
    private int tickDelay;

    public int tick(ServerLevel level) {
        // Minecraft also needs a spawn delay, a chance roll and a gamerule to pass; here the first
        // call and every 1200th after it try.
        if (--tickDelay > 0) {
            return 0;
        }
        tickDelay = 1200;
        return spawn(level) ? 1 : 0;
    }

    private boolean spawn(ServerLevel serverLevel) {
        // First player, not Minecraft's random pick.
        Player player = serverLevel.players().isEmpty() ? null : serverLevel.players().getFirst();
        if (player == null) {
            return true;
        }
        BlockPos playerPos = player.blockPosition();
        int radius = 48;
        PoiManager poiManager = serverLevel.getPoiManager();
        Optional<BlockPos> meetingPoint = poiManager.find(type -> type.is(PoiTypes.MEETING), pos -> true, playerPos, radius, PoiManager.Occupancy.ANY);
        BlockPos searchCenter = meetingPoint.orElse(playerPos);
        BlockPos spawnPos = findSpawnPositionNear(serverLevel, searchCenter, radius);
        if (spawnPos != null) {
            WanderingTrader wanderingTrader = EntityTypes.WANDERING_TRADER.spawn(serverLevel, spawnPos, EntitySpawnReason.EVENT);
            if (wanderingTrader != null) {
                wanderingTrader.setHomeTo(searchCenter, 16);
                return true;
            }
        }
        return false;
    }

    private BlockPos findSpawnPositionNear(ServerLevel level, BlockPos center, int radius) {
        for (int i = 0; i < 10; i++) {
            BlockPos pos = center.offset(level.getRandom().nextInt(-radius, radius), 0, level.getRandom().nextInt(-radius, radius));
            if (level.getBlockState(pos).isAir() && level.getWorldBorder().isWithinBounds(pos)) {
                return pos;
            }
        }
        return null;
    }
}
