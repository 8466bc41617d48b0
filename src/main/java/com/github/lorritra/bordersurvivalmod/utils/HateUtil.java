/*
 * Finds the target a monster should go after: the nearest player or mob tagged "hate" inside a
 * search box around it. getClosestHateEntity first rules out attackers that cantAttackHate rejects
 * and non-monsters, then sizes the box, filters candidates by tags and riders, and sorts the
 * survivors by distance. How deep the box reaches below the monster depends on a per-dimension
 * height read from the "static" scoreboard objective.
 */
package com.github.lorritra.bordersurvivalmod.utils;

import com.github.lorritra.bordersurvivalmod.register.DimensionMeta;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.server.ServerScoreboard;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.monster.illager.Evoker;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ReadOnlyScoreInfo;

public class HateUtil {

    /**
     * True when the entity has a custom name and none of the tags king, king_horse or ss; such
     * entities never get a hate target.
     */
    public static boolean cantAttackHate(Entity entity) {
        return entity.getCustomName() != null
                && !entity.entityTags().contains("king")
                && !entity.entityTags().contains("king_horse")
                && !entity.entityTags().contains("ss");
    }

    public static LivingEntity getClosestHateEntity(ServerLevel serverLevel, LivingEntity itSelf) {
        if (cantAttackHate(itSelf))
            return null;
        if (!(itSelf instanceof Monster))
            return null;

        // 当前位置
        double expandHorizontal = 384;
        AABB aabb = itSelf.getBoundingBox();
        // Evokers search 384 blocks in every direction, including straight up and down.
        if (itSelf instanceof Evoker) {
            aabb = new AABB(
                    aabb.minX - expandHorizontal,
                    aabb.minY - expandHorizontal,
                    aabb.minZ - expandHorizontal,
                    aabb.maxX + expandHorizontal,
                    aabb.maxY + expandHorizontal,
                    aabb.maxZ + expandHorizontal
            );
        } else {
            double highDelta;
            ServerScoreboard scoreboard = serverLevel.getServer().getScoreboard();
            Objective objective = scoreboard.getObjective("static");
            ReadOnlyScoreInfo scoreInfo = scoreboard.getPlayerScoreInfo(DimensionMeta.getHateYScore(serverLevel), objective);
            int hateY = scoreInfo != null ? scoreInfo.value() : 48;
            // With no stored score the hate height defaults to 48. Example: a monster at y 100
            // gets highDelta max(52, 16) = 52, so its box reaches 52 below its feet, near y 48; at
            // y 50, or anywhere below 48, the depth is 16. Upward reach is always 16.
            if (itSelf.getY() >= hateY) {
                highDelta = Math.max(itSelf.getY() - hateY, 16);
            } else {
                highDelta = 16;
            }
            aabb = new AABB(
                    aabb.minX - expandHorizontal,
                    aabb.minY - highDelta,
                    aabb.minZ - expandHorizontal,
                    aabb.maxX + expandHorizontal,
                    aabb.maxY + 16,
                    aabb.maxZ + expandHorizontal
            );
        }

        // 筛选带 hate 标签且可攻击的目标
        Predicate<LivingEntity> predicate = candidate -> {
            if (!(candidate instanceof Player) && !(candidate instanceof Mob)) {
                return false;
            }
            if (!candidate.entityTags().contains("hate")) {
                return false;
            }
            // The box always contains the monster itself, so it is excluded by UUID.
            if (itSelf.getStringUUID().equals(candidate.getStringUUID())) {
                return false;
            }
            // A candidate riding this monster is skipped, so it never targets its own passengers.
            List<Entity> passengerList = itSelf.getPassengers();
            if (!passengerList.isEmpty()) {
                for (Entity passenger : passengerList) {
                    if (candidate.getUUID().equals(passenger.getUUID())) {
                        return false;
                    }
                }
            }
            // Vexes never target king-tagged entities, and a forever-tagged monster never targets
            // another forever-tagged one.
            if (itSelf instanceof Vex) {
                if (candidate.entityTags().contains("king")) {
                    return false;
                }
            }
            if (itSelf.entityTags().contains("forever")) {
                if (candidate.entityTags().contains("forever")) {
                    return false;
                }
            }
            return true;
        };

        List<LivingEntity> list = itSelf.level().getEntitiesOfClass(LivingEntity.class, aabb, predicate);
        if (list.isEmpty()) {
            return null;
        }
        LivingEntity livingEntity;
        if (list.size() > 1) {
            // Stable sort on squared distance; equal distances keep the order the level returned,
            // and the first entry is the nearest.
            list = list.stream().sorted(Comparator.comparingDouble(itSelf::distanceToSqr)).toList();
            livingEntity = list.getFirst();
        } else {
            livingEntity = list.getFirst();
        }
        return livingEntity;
    }
}
