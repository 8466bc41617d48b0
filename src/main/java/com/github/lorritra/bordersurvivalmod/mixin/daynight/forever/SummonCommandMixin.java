/*
 * Raises the health of every entity riding a horse summoned with the "king_horse" tag, scaled by
 * the current world border size. The injection runs when the summon command's spawn method returns
 * and takes the spawned entity from its locals, so it sees the mount only after its passengers
 * have been created. The border size is read from the "borderParam" scoreboard objective, under
 * the score holder that DimensionMeta gives for the command's level.
 */
package com.github.lorritra.bordersurvivalmod.mixin.daynight.forever;

import com.github.lorritra.bordersurvivalmod.register.DimensionMeta;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.ServerScoreboard;
import net.minecraft.server.commands.SummonCommand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

/**
 * 只给骑在马上的生物增加hp
 */
@Mixin(SummonCommand.class)
public abstract class SummonCommandMixin {
    @Inject(
            method = "spawnEntity",
            at = @At("RETURN"),
            locals = LocalCapture.CAPTURE_FAILSOFT
    )
    private static void spawnEntity(CommandSourceStack source, Holder.Reference<EntityType<?>> type, Vec3 pos, CompoundTag nbt, boolean finalize, CallbackInfoReturnable<Integer> cir, Entity entity) throws CommandSyntaxException {
        // The captured local may be missing, because failed local capture is tolerated, so a null
        // entity simply leaves the command unchanged.
        if (entity == null) return;
        if (!entity.entityTags().contains("king_horse")) return;
        List<Entity> passengers = entity.getPassengers();
        if (passengers.isEmpty()) return;

        passengers.forEach(e -> {
            LivingEntity livingEntity = (LivingEntity) e;

            final ServerScoreboard scoreboard = source.getLevel().getScoreboard();
            Objective borderParamObj = scoreboard.getObjective("borderParam");

            int borderSize = scoreboard.getOrCreatePlayerScore(DimensionMeta.getSizeScore(source.getLevel()), borderParamObj).get();

            // The base is the passenger's max health at spawn, truncated to an int, so the bonus
            // adds to it rather than replacing it.
            int health = (int) livingEntity.getMaxHealth();
            // Between 101 and 124 the bonus is one point per block above 100, and from 125 up it
            // is a fifth of the size, capped at 100: 110 gives +10, 124 gives +24, 125 gives +25,
            // 600 and above give +100. A size of 100 or less adds nothing.
            if (borderSize > 100 && borderSize < 125) {
                health += borderSize - 100;
            } else if (borderSize > 100) {
                health += Math.min(100, borderSize / 5);
            }

            livingEntity.getAttributes().getInstance(Attributes.MAX_HEALTH).setBaseValue(health);
            // Setting current health as well as the base max makes the passenger start at full
            // health instead of keeping its old value.
            livingEntity.setHealth(health);
        });
    }
}
