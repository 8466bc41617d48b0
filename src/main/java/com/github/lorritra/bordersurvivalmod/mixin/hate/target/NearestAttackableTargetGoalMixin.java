/*
 * Replaces a monster's nearest-target search with a search for hate-tagged players or mobs when no
 * visible player is a valid target. It returns to vanilla when HateUtil.cantAttackHate holds, when
 * the mob is not a Monster, or when a visible player within follow range fits targetType. It also
 * returns to vanilla when the mob is already targeting a player. Otherwise it builds a search box,
 * filters candidates by tag and riding relations, and writes the closest match into the goal's
 * target before cancelling the vanilla search. The mob field comes from the shadow in the
 * TargetGoalMixin superclass.
 */
package com.github.lorritra.bordersurvivalmod.mixin.hate.target;

import com.github.lorritra.bordersurvivalmod.register.DimensionMeta;
import com.github.lorritra.bordersurvivalmod.utils.HateUtil;

import java.util.Comparator;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.monster.illager.Evoker;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ReadOnlyScoreInfo;
import net.minecraft.world.scores.Scoreboard;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(NearestAttackableTargetGoal.class)
public abstract class NearestAttackableTargetGoalMixin<T extends LivingEntity>
        extends TargetGoalMixin {

    @Shadow
    @Final
    protected Class<T> targetType;

    @Shadow
    @Nullable
    protected LivingEntity target;

    @Inject(method = "findTarget", at = @At("HEAD"), cancellable = true)
    private void findTarget(CallbackInfo ci) {
        if (HateUtil.cantAttackHate(mob)) {
            return;
        }
        if (!(mob instanceof Monster)) {
            return;
        }
        Level level = mob.level();
        Player player = level.getNearestPlayer(mob.getX(), mob.getEyeY(), mob.getZ(),
                mob.getAttributeValue(Attributes.FOLLOW_RANGE),
                (playerEntity) -> EntitySelector.NO_CREATIVE_OR_SPECTATOR.test(playerEntity) &&
                        mob.getSensing().hasLineOfSight(playerEntity)
        );
        // 距离最近的玩家存在，如果该生物会攻击玩家，玩家优先
        if (player != null && targetType.isAssignableFrom(Player.class)) {
            return;
        }
        if (mob.getTarget() != null && mob.getTarget() instanceof Player) {
            return;
        }
        // The search reaches 384 blocks out horizontally from each side of the bounding box.
        double distance = 192 * 2;
        AABB box = mob.getBoundingBox();
        // An evoker searches a cube that also reaches 384 blocks up and down.
        if (mob instanceof Evoker) {
            box = new AABB(box.minX - distance, box.minY - distance, box.minZ - distance,
                    box.maxX + distance, box.maxY + distance, box.maxZ + distance);
        } else {
            // Y 轴向下的范围为生物高出 hateY (默认 48) 的部分，至少 16 格；向上为 16 格
            Scoreboard scoreboard = level.getScoreboard();
            Objective stat = scoreboard.getObjective("static");
            ReadOnlyScoreInfo hateYRead =
                    scoreboard.getPlayerScoreInfo(DimensionMeta.getHateYScore(level), stat);
            // A missing score falls back to 48; the score holder name comes from
            // DimensionMeta.getHateYScore for this level.
            int hateY = hateYRead != null ? hateYRead.value() : 48;
            // With hateY at 48, a mob at Y 100 reaches 52 blocks down, a mob at Y 60 gets max(12,
            // 16) = 16, and a mob below Y 48 also gets 16.
            double minY = mob.getY() >= hateY ? Math.max(mob.getY() - hateY, 16) : 16;
            box = new AABB(box.minX - distance, box.minY - minY, box.minZ - distance,
                    box.maxX + distance, box.maxY + 16, box.maxZ + distance);
        }
        List<LivingEntity> hates = mob.level().getEntitiesOfClass(LivingEntity.class, box,
                (candidate) -> {
                    // Living entities that are neither players nor mobs are never candidates.
                    if (candidate instanceof Player || candidate instanceof Mob) {
                        if (!candidate.entityTags().contains("hate")) {
                            return false;
                        }
                        // The mob itself, its own passengers, and anything riding the same vehicle
                        // are excluded by UUID.
                        if (candidate.getUUID().equals(mob.getUUID())) {
                            return false;
                        }
                        List<Entity> passengerList = mob.getPassengers();
                        if (!passengerList.isEmpty()) {
                            for (Entity e : passengerList) {
                                if (candidate.getUUID().equals(e.getUUID())) {
                                    return false;
                                }
                            }
                        }
                        Entity vehicle = mob.getVehicle();
                        Entity candidateVehicle = candidate.getVehicle();
                        if (vehicle != null && candidateVehicle != null &&
                                vehicle.getUUID().equals(candidateVehicle.getUUID())
                        ) {
                            return false;
                        }
                        // Vexes never pick forever-tagged candidates, and two forever-tagged
                        // entities never pick each other, matching the forever rule in MobMixin.
                        if (mob instanceof Vex && candidate.entityTags().contains("forever")) {
                            return false;
                        }
                        return !mob.entityTags().contains("forever") ||
                                !candidate.entityTags().contains("forever");
                    }
                    return false;
                }
        );
        if (hates.isEmpty()) {
            return;
        }
        LivingEntity entity;
        // Sorting by squared distance to the mob puts the closest candidate first. The stream sort
        // is stable, so ties keep the order returned by the level query.
        if (hates.size() > 1) {
            entity = hates.stream().sorted(Comparator.comparingDouble(mob::distanceToSqr)).toList().getFirst();
        } else {
            entity = hates.getFirst();
        }
        // Writing the shadowed field and then cancelling means the vanilla findTarget never runs
        // and cannot overwrite this choice.
        target = entity;
        ci.cancel();
    }
}
