// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import com.mojang.datafixers.util.Either;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Unit;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory();
    public int experienceLevel;
    public int totalExperience;
    public float experienceProgress;
    private int score;
    private boolean creative;
    private boolean spectator;

    public Player(EntityType<? extends Player> type, Level level, String name) {
        super(type, level);
        this.name = name;
    }


    @Override
    public String getScoreboardName() { return name; }

    @Override
    public net.minecraft.network.chat.Component getDisplayName() { return net.minecraft.network.chat.Component.literal(name); }
    public Inventory getInventory() { return inventory; }
    public int getScore() { return score; }
    public void setScore(int score) { this.score = score; }
    /**
     * Always false here, as nothing sets it; Minecraft reads the game mode.
     */
    public boolean isCreative() { return creative; }

    @Override
    public boolean isSpectator() { return spectator; }

    public Either<BedSleepingProblem, Unit> startSleepInBed(BlockPos pos) {
        // Always succeeds here; Minecraft can refuse, for example by day.
        return Either.right(Unit.INSTANCE);
    }

    @Override
    public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source) {
        float damage = (float) Math.max(0.0, Math.ceil(fallDistance - 3.0) * multiplier);
        if (damage > 0.0F && level() instanceof net.minecraft.server.level.ServerLevel serverLevel) {
            return hurtServer(serverLevel, source, damage);
        }
        return false;
    }

    public enum BedSleepingProblem {
        NOT_POSSIBLE_NOW
    }
}
