/*
 * Adjusts several living-entity behaviours for entities tagged "king", "king_horse", "forever" or
 * "hate". Kills by wardens, guardians or "king" entities count as player kills for loot, creepers
 * and drowned can see "hate" targets through blocks at short range, and stab attacks change
 * between tagged allies. When a "king" or "king_horse" entity is hurt, a monster spawn pass runs
 * over all spawning chunks, limited by a cooldown shared across every entity.
 */
package com.github.lorritra.bordersurvivalmod.mixin.hate;

import com.github.lorritra.bordersurvivalmod.utils.HateUtil;
import com.llamalad7.mixinextras.sugar.Local;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.entity.FakePlayer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerChunkCache;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.monster.zombie.Drowned;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.LocalMobCapCalculator;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {
    @Inject(
            method = "dropFromLootTable(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/world/damagesource/DamageSource;ZLnet/minecraft/resources/ResourceKey;Ljava/util/function/Consumer;)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/LivingEntity;getLastHurtByPlayer()Lnet/minecraft/world/entity/player/Player;")
    )
    private void dropLoot(ServerLevel serverLevel, DamageSource damageSource, boolean hitByPlayer, ResourceKey<LootTable> resourceKey, Consumer<ItemStack> consumer, CallbackInfo ci, @Local LootParams.Builder builder) {
        if (damageSource.getEntity() instanceof Warden
                || damageSource.getEntity() instanceof Guardian
                || (damageSource.getEntity() != null
                    && damageSource.getEntity().entityTags().contains("king")
        )) {
            // A fake player as the last damaging player lets loot that needs a player kill drop
            // even though a mob did the killing.
            builder.withParameter(LootContextParams.LAST_DAMAGE_PLAYER, FakePlayer.get(serverLevel));
        }
    }

    @Inject(
            method = "hasLineOfSight(Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/level/ClipContext$Block;Lnet/minecraft/world/level/ClipContext$Fluid;D)Z",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/LivingEntity;getX()D"),
            cancellable = true
    )
    private void hasLineOfSight(Entity target, ClipContext.Block blockCollidingContext, ClipContext.Fluid fluidCollidingContext, double eyeHeight, CallbackInfoReturnable<Boolean> cir) {
        final LivingEntity self = (LivingEntity) (Object) this;

        if (target.entityTags().contains("hate")) {
            if (!HateUtil.cantAttackHate(self)) {
                // The threshold is a squared distance, so a creeper counts as seeing the target
                // within about 8.77 blocks whatever blocks lie between.
                if (self instanceof Creeper && self.distanceToSqr(target) <= 76.91) {
                    cir.setReturnValue(true);
                }

                // 256 is 16 squared, so drowned see a "hate" target anywhere within 16 blocks.
                if (self instanceof Drowned && self.distanceToSqr(target) <= 256) {
                    cir.setReturnValue(true);
                }
            }
            return;
        }
    }

    @Redirect(
            method = "stabAttack",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Entity;isPassenger()Z")
    )
    private boolean stabAttack(Entity target) {
        final LivingEntity self = (LivingEntity) (Object) this;
        if (self.entityTags().contains("king") && target.entityTags().contains("king")) {
            return false;
        }
        return target.isPassenger();
    }

    @Inject(
            method = "stabAttack",
            at = @At("HEAD"),
            cancellable = true
    )
    private void stabAttack(EquipmentSlot weaponSlot, Entity target, float baseDamage, boolean dealsDamage, boolean dealsKnockback, boolean dismounts, CallbackInfoReturnable<Boolean> cir) {
        final LivingEntity self = (LivingEntity) (Object) this;

        // Two "forever" entities never stab each other; returning false at the head skips the
        // whole attack.
        if (self.entityTags().contains("forever") && target.entityTags().contains("forever")) {
            cir.setReturnValue(false);
        }
    }


    /**
     * Wall-clock time of the last extra spawn pass, static so one cooldown is shared by all
     * entities in all levels; starting at zero lets the first hurt spawn at once.
     */
    @Unique
    private static long lastSpawnTime = 0L;

    @Inject(
            method = "hurtServer",
            at = @At("RETURN")
    )
    private void hurtServer(ServerLevel serverLevel, DamageSource damageSource, float amount, CallbackInfoReturnable<Boolean> cir) {
        final LivingEntity self = (LivingEntity) (Object) this;
        if (self.entityTags().contains("king") || self.entityTags().contains("king_horse")) {
            if (!serverLevel.getGameRules().get(GameRules.SPAWN_MOBS)) return;
            long currentTime = System.currentTimeMillis();
            // Cooldown of 2.5 seconds: with a spawn at 1000 ms, a hurt at 3000 ms is skipped and
            // one at 3600 ms spawns. The time is stored only after a pass, so skipped calls do not
            // extend the wait.
            if (currentTime - lastSpawnTime < 2500) {
                return;
            }
            List<LevelChunk> list = new ArrayList<>();
            ServerChunkCache chunkSource = serverLevel.getChunkSource();
            chunkSource.chunkMap.collectSpawningChunks(list);
            int spawnChunkCount = chunkSource.distanceManager.getNaturalSpawnChunkCount();
            // Builds a fresh spawn state from the level's current entities and the chunk map, so
            // the usual mob caps apply to this pass.
            NaturalSpawner.SpawnState spawnState = NaturalSpawner.createState(
                    spawnChunkCount,
                    ((ServerLevel) chunkSource.getLevel()).getAllEntities(),
                    chunkSource::getFullChunk,
                    new LocalMobCapCalculator(chunkSource.chunkMap)
            );

            for (LevelChunk levelChunk : list) {
                // MONSTER ONLY
                NaturalSpawner.spawnCategoryForChunk(MobCategory.MONSTER, serverLevel, levelChunk, spawnState::canSpawn, spawnState::afterSpawn);
            }

            lastSpawnTime = currentTime;
        }
    }
}
