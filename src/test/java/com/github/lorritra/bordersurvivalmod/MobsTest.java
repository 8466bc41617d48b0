/*
 * Exercises the mod's mob rules on a test server: hate-tagged targets, kings, forever and
 * maintainer tags, night spawning and death scores. Each test spawns entities through the spawn
 * helper, which puts them on the x axis at height 64, so distances between them are just
 * differences in x. The tests then call vanilla goals, behaviours and damage methods directly and
 * check targets, drops, scores and chat. JUnit builds a fresh instance for every test, so the
 * field initializers start a new server each time, the instance block ticks it once and the
 * after-each hook stops it.
 */
package com.github.lorritra.bordersurvivalmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.lorritra.bordersurvivalmod.utils.ScoreboardUtil;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ConversionParams;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.behavior.StartAttacking;
import net.minecraft.world.entity.ai.behavior.StopAttackingIfTargetInvalid;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.breeze.LongJump;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Hate targets, kings, day/night spawning, deaths and maintainer animals. */
class MobsTest {
    /**
     * Field initializers run in textual order before the instance block below, so the server and
     * its overworld both exist before the first tick.
     */
    private final MinecraftServer server = TestServer.start();
    private final ServerLevel level = server.overworld();

    {
        // Runs once per test instance, after both fields are set, so every test body starts on a
        // server that has ticked once.
        TestServer.tick(server, 1);
    }

    /**
     * Stops this test's own server so that the next test's instance can start another.
     */
    @AfterEach
    void stop() {
        server.stop();
    }

    /**
     * Spawns at the origin with the command reason, then moves the entity to (x, 64, 0) and adds
     * each tag. With no tags the list is empty and nothing is added. The tests vary the tags hate,
     * king, forever, maintainer and ss.
     */
    private <T extends Entity> T spawn(EntityType<T> type, double x, String... tags) {
        T entity = type.spawn(level, BlockPos.ZERO, EntitySpawnReason.COMMAND);
        entity.setPos(x, 64, 0);
        List.of(tags).forEach(entity::addTag);
        return entity;
    }

    /**
     * A goal aimed only at players still picks a hate-tagged villager 200 blocks away and keeps it
     * over a nearer villager, until a player is present.
     */
    @Test
    void targetGoalsChaseHateTargetsUntilAPlayerShowsUp() {
        Zombie zombie = spawn(EntityTypes.ZOMBIE, 0);
        var hated = spawn(EntityTypes.VILLAGER, 200, "hate");
        NearestAttackableTargetGoal<Player> goal = new NearestAttackableTargetGoal<>(zombie, Player.class);
        assertTrue(goal.canUse());
        goal.start();
        assertSame(hated, zombie.getTarget());
        assertTrue(goal.canContinueToUse());
        // Setting a nearer villager at x=5 as the target does not replace the hate target.
        zombie.setTarget(spawn(EntityTypes.VILLAGER, 5));
        assertSame(hated, zombie.getTarget());
        // Once a player stands at x=3, the goal reports that it cannot continue.
        TestServer.join(server, "Steve").setPos(3, 64, 0);
        assertFalse(goal.canContinueToUse());

        // Two forever-tagged zombies cannot target each other: setTarget leaves the target null.
        Zombie forever = spawn(EntityTypes.ZOMBIE, 0, "forever");
        forever.setTarget(spawn(EntityTypes.ZOMBIE, 2, "forever"));
        assertNull(forever.getTarget());
    }

    /**
     * A StartAttacking whose target finder always returns empty still starts and stores the hated
     * villager as the attack-target memory. StopAttackingIfTargetInvalid built with an always-true
     * predicate then leaves that memory unchanged.
     */
    @Test
    void brainBehavioursTakeAndKeepHateTargets() {
        Zombie zombie = spawn(EntityTypes.ZOMBIE, 0);
        var hated = spawn(EntityTypes.VILLAGER, 100, "hate");
        assertTrue(StartAttacking.<Zombie>create((l, m) -> true, (l, m) -> Optional.empty()).tryStart(level, zombie, 0));
        assertSame(hated, zombie.getBrain().getMemory(MemoryModuleType.ATTACK_TARGET).orElseThrow());
        StopAttackingIfTargetInvalid.<Zombie>create((l, t) -> true, (l, m, t) -> { }, false).tryStart(level, zombie, 0);
        assertSame(hated, zombie.getBrain().getMemory(MemoryModuleType.ATTACK_TARGET).orElseThrow());
    }

    @Test
    void breezeJumpsFarAndCreepersSwellAtHateTargets() {
        var breeze = spawn(EntityTypes.BREEZE, 0);
        breeze.setTarget(spawn(EntityTypes.VILLAGER, 300, "hate"));
        // The hate target 300 blocks away still passes the breeze's long-jump start check.
        assertTrue(new LongJump().checkExtraStartConditions(level, breeze));
        Creeper creeper = spawn(EntityTypes.CREEPER, 0);
        creeper.setTarget(spawn(EntityTypes.VILLAGER, 6, "hate"));
        MeleeAttackGoal goal = new MeleeAttackGoal(creeper);
        // Both canUse calls are needed. After the first, the creeper's swell direction is -1;
        // after the second, with the hate target 6 blocks away, it is 1.
        goal.canUse();
        assertEquals(-1, creeper.getSwellDir());
        goal.canUse();
        assertEquals(1, creeper.getSwellDir());
    }

    @Test
    void livingEntityRulesForLootSightStabsAndKingSpawns() {
        Zombie victim = spawn(EntityTypes.ZOMBIE, 0);
        // The registered loot table yields rotten flesh, so the drop check below can find it after
        // a warden's 100-damage hit on the zombie.
        LootTable.register(EntityTypes.ZOMBIE.getDefaultLootTable(), new LootTable(List.of(), List.of(new ItemStack(Items.ROTTEN_FLESH))));
        victim.hurtServer(level, level.damageSources().mobAttack(spawn(EntityTypes.WARDEN, 1)), 100);
        assertTrue(level.getEntityList().stream().anyMatch(e -> e instanceof ItemEntity item && item.getItem().is(Items.ROTTEN_FLESH)));

        Creeper creeper = spawn(EntityTypes.CREEPER, 0);
        var hated = spawn(EntityTypes.VILLAGER, 8, "hate");
        // Stone at (4, 65, 0) lies between the creeper at x=0 and the hated villager at x=8, yet
        // line of sight is still reported.
        level.setBlockAndUpdate(new BlockPos(4, 65, 0), Blocks.STONE.defaultBlockState());
        assertTrue(creeper.hasLineOfSight(hated));

        // A king's stab does not dismount another king riding a horse. An ordinary zombie's stab
        // returns true and knocks a villager off its horse.
        Zombie king = spawn(EntityTypes.ZOMBIE, 0, "king");
        Zombie rider = spawn(EntityTypes.ZOMBIE, 1, "king");
        rider.startRiding(spawn(EntityTypes.HORSE, 1));
        king.stabAttack(EquipmentSlot.MAINHAND, rider, 1, false, false, true);
        assertTrue(rider.isPassenger());
        var villager = spawn(EntityTypes.VILLAGER, 1);
        villager.startRiding(spawn(EntityTypes.HORSE, 1));
        assertTrue(spawn(EntityTypes.ZOMBIE, 0).stabAttack(EquipmentSlot.MAINHAND, villager, 1, false, false, true));
        assertFalse(villager.isPassenger());
        // A stab between two forever-tagged zombies returns false.
        assertFalse(spawn(EntityTypes.ZOMBIE, 0, "forever").stabAttack(EquipmentSlot.MAINHAND, spawn(EntityTypes.ZOMBIE, 1, "forever"), 5, true, false, false));

        // With a player joined and the light at (8, 64, 8) set to 0, two 1-damage hits on the king
        // raise the level's zombie count by exactly four.
        TestServer.join(server, "Steve");
        level.setLight(new BlockPos(8, 64, 8), 0);
        long before = level.getEntityList().stream().filter(e -> e instanceof Zombie).count();
        king.hurtServer(level, level.damageSources().generic(), 1);
        king.hurtServer(level, level.damageSources().generic(), 1);
        assertEquals(before + 4, level.getEntityList().stream().filter(e -> e instanceof Zombie).count());
    }

    /**
     * A king illusioner fires exactly one arrow within 5 blocks of itself. Its first effect lasts
     * 100 to 220 ticks in whole seconds, which is 5 to 11 seconds at 20 ticks a second.
     */
    @Test
    void kingIllusionerShootsOneEffectArrow() {
        var illusioner = spawn(EntityTypes.ILLUSIONER, 0, "king");
        illusioner.performRangedAttack(spawn(EntityTypes.VILLAGER, 10), 1.0F);
        List<Arrow> arrows = level.getEntitiesOfClass(Arrow.class, illusioner.getBoundingBox().inflate(5), a -> true);
        assertEquals(1, arrows.size());
        int duration = arrows.getFirst().getEffects().getFirst().getDuration();
        assertTrue(duration >= 100 && duration <= 220 && duration % 20 == 0);
    }

    @Test
    void nightSpawningAndKingsNeverConvert() {
        Zombie zombie = spawn(EntityTypes.ZOMBIE, 0, "king");
        // Mode 1, a night time of 13000, forever set to 1 and kingType 253 are applied by command
        // and given two ticks. The checks then expect a spawn cluster of 10, a monster cap of 140
        // per chunk, darkness at the origin, an iron helmet from finalizeSpawn and no drowned
        // conversion for the king.
        TestServer.run(server, "scoreboard players set mode borderParam 1");
        TestServer.run(server, "time set 13000");
        TestServer.run(server, "scoreboard players set forever bin 1");
        TestServer.run(server, "scoreboard players set kingType bin 253");
        TestServer.tick(server, 2);
        assertEquals(List.of(10, 140), List.of(zombie.getMaxSpawnClusterSize(), MobCategory.MONSTER.getMaxInstancesPerChunk()));
        assertTrue(Monster.isDarkEnoughToSpawn(level, BlockPos.ZERO, level.getRandom()));
        zombie.finalizeSpawn(new DifficultyInstance(1.0F));
        assertTrue(zombie.getItemBySlot(EquipmentSlot.HEAD).is(Items.IRON_HELMET));
        assertNull(zombie.convertTo(EntityTypes.DROWNED, new ConversionParams(false), EntitySpawnReason.CONVERSION, m -> { }));
    }

    @Test
    void deathsOfKingsMaintainersAndSsVillagersCountAndBroadcast() {
        // Natural mob spawning is turned off so that only the mobs spawned here are in play.
        TestServer.run(server, "gamerule spawn_mobs false");
        var steve = TestServer.join(server, "Steve");
        // kingCount starts at 1, and after two king deaths it reads 0, not -1.
        TestServer.run(server, "scoreboard players set kingCount bin 1");
        for (int i = 0; i < 2; i++) {
            spawn(EntityTypes.ZOMBIE, 0, "king").hurtServer(level, level.damageSources().generic(), 100);
        }
        assertEquals(0, ScoreboardUtil.getScore(level, "kingCount", "bin"));
        spawn(EntityTypes.CAT, 0, "maintainer").hurtServer(level, level.damageSources().generic(), 100);
        // A maintainer cat's death leaves the maintainer holder's maintainer score at -2.
        assertEquals(-2, ScoreboardUtil.getScore(level, "maintainer", "maintainer"));
        spawn(EntityTypes.VILLAGER, 0, "ss").hurtServer(level, level.damageSources().generic(), 100);
        spawn(EntityTypes.ZOMBIE, 0, "ss").hurtServer(level, level.damageSources().generic(), 100);
        // Across all five deaths in this test, exactly four of Steve's chat messages start with
        // the [Overworld] prefix.
        assertEquals(4, steve.chatMessages.stream().filter(m -> m.getString().startsWith("[Overworld] ")).count());
    }

    @Test
    void maintainerAnimalsWalkToTheOriginWithoutTeleporting() {
        // The cat's owner stands 180 blocks further out. One tick of the follow goal does not
        // teleport the cat: x stays 20 and its path targets the origin.
        var cat = spawn(EntityTypes.CAT, 20, "maintainer");
        cat.setOwner(spawn(EntityTypes.VILLAGER, 200));
        FollowOwnerGoal goal = new FollowOwnerGoal(cat);
        assertTrue(goal.canUse());
        goal.tick();
        assertEquals(new Vec3(20, 64, 0).x, cat.getX());
        assertEquals(BlockPos.ZERO, cat.getNavigation().getPath().getTarget());
        // Moved to x=5 at y=0, the cat no longer starts the goal.
        cat.setPos(5, 0, 0);
        assertFalse(goal.canUse());
    }
}
