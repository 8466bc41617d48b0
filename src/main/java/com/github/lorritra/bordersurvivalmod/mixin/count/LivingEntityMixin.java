/*
 * Keeps scoreboard counters and chat announcements in step with the deaths of tagged living
 * entities. When a server-side entity is removed because it was killed, a "king" tag lowers the
 * kingCount score in the bin objective, never below zero. A "maintainer" tag instead sets its
 * dimension's maintainer score to -2. When death effects trigger, tagged villagers ("ss"),
 * maintainers and kings get a server-wide broadcast. The broadcast shows the dimension label
 * followed by the death message in red.
 */
package com.github.lorritra.bordersurvivalmod.mixin.count;

import com.github.lorritra.bordersurvivalmod.register.DimensionMeta;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {

    /**
     * Injected at HEAD so it runs before vanilla removal, while the entity still has its level and
     * tags.
     */
    @Inject(method = "remove", at = @At("HEAD"))
    private void remove(Entity.RemovalReason reason, CallbackInfo cir) {
        LivingEntity entity = (LivingEntity) (Object) this;

        Level level = entity.level();
        if (level.isClientSide()) return;
        // Only kills count; unloading, discarding or a dimension change leave the counters
        // untouched.
        if (!reason.equals(Entity.RemovalReason.KILLED)) return;
        Scoreboard scoreboard = level.getScoreboard();
        if (entity.entityTags().contains("king")) {
            Objective bin = scoreboard.getObjective("bin");
            // kingCount is a name-only score holder; if it has no entry yet, one is created, and
            // it starts at 0.
            ScoreAccess kingCount = scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly("kingCount"), bin);
            int count = kingCount.get();
            // Clamp at zero: a count of 3 becomes 2, while a count of 0 stays 0.
            if (count > 0) {
                kingCount.set(count - 1);
            }
        } else if (entity.entityTags().contains("maintainer")) {
            // An entity carrying both tags is handled only as a king.
            Objective maintainer = scoreboard.getObjective("maintainer");
            // The maintainer holder is chosen per dimension from the entity's level, so each
            // dimension's maintainer has its own score.
            ScoreAccess maintainerCount = scoreboard.getOrCreatePlayerScore(DimensionMeta.getMaintainerScore(entity.level()), maintainer);
            maintainerCount.set(-2);
        }
    }

    @Inject(method = "triggerOnDeathMobEffects", at = @At("HEAD"))
    private void death(CallbackInfo cir) {
        LivingEntity entity = (LivingEntity) (Object) this;

        // The "ss" tag only matters on villagers, while maintainer and king tags qualify any
        // living entity.
        if (!entity.level().isClientSide()
                && ((entity.entityTags().contains("ss") && entity instanceof Villager)
                || entity.entityTags().contains("maintainer") || entity.entityTags().contains("king"))
        ) {
            DamageSource lastDamageSource = entity.getLastDamageSource();
            // The broadcast is skipped when no last damage source is recorded, because the death
            // text is built from it. The false argument sends it to chat rather than the action
            // bar.
            if (lastDamageSource != null) {
                entity.level()
                        .getServer()
                        .getPlayerList()
                        .broadcastSystemMessage(
                        Component.translatable("border_survival.message.dimension." + entity.level().dimension().identifier().getPath())
                                .setStyle(Style.EMPTY.withColor(DimensionMeta.getPrimaryColor(entity.level())))
                                .append(
                                        entity.getLastDamageSource()
                                                .getLocalizedDeathMessage(entity)
                                                .copy()
                                                .setStyle(Style.EMPTY.withColor(ChatFormatting.RED))
                                ),
                        false
                );
            }
        }
    }

}
