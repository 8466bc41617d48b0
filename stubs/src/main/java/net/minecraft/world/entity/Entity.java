// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Portal;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Team;

public class Entity implements ScoreHolder {
    private final EntityType<?> type;
    private Level level;
    private double x;
    private double y;
    private double z;
    private final UUID uuid = UUID.randomUUID();
    private final Set<String> tags = new HashSet<>();
    private Component customName;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private RemovalReason removalReason;
    private int portalCooldown;
    public PortalProcessor portalProcess;
    protected final RandomSource random = RandomSource.create();
    public int tickCount;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public Set<String> entityTags() { return tags; }
    public boolean addTag(String tag) { return tags.add(tag); }
    public Component getCustomName() { return customName; }

    public Component getDisplayName() {
        return customName != null ? customName : Component.translatable("entity.minecraft." + type.getId());
    }

    public UUID getUUID() { return uuid; }
    public String getStringUUID() { return uuid.toString(); }

    @Override
    public String getScoreboardName() { return getStringUUID(); }
    /**
     * This is always null here, where the game looks up the entity's scoreboard team.
     */
    public Team getTeam() { return null; }
    public RandomSource getRandom() { return random; }
    public List<Entity> getPassengers() { return List.copyOf(passengers); }
    public Entity getVehicle() { return vehicle; }
    public boolean isPassenger() { return vehicle != null; }

    public boolean startRiding(Entity vehicle) {
        if (!canRide(vehicle)) {
            return false;
        }
        stopRiding();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    protected boolean canRide(Entity vehicle) { return vehicle != this; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public double getY(double scale) { return y + type.getHeight() * scale; }
    public double getEyeY() { return y + type.getHeight() * 0.85; }
    public int getBlockX() { return (int) Math.floor(x); }
    public int getBlockY() { return (int) Math.floor(y); }
    public int getBlockZ() { return (int) Math.floor(z); }
    public BlockPos blockPosition() { return new BlockPos(getBlockX(), getBlockY(), getBlockZ()); }
    public Vec3 position() { return new Vec3(x, y, z); }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        for (Entity passenger : passengers) {
            passenger.setPos(x, y + type.getHeight(), z);
        }
    }

    public AABB getBoundingBox() {
        double half = type.getWidth() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + type.getHeight(), z + half);
    }

    public double distanceToSqr(double x, double y, double z) {
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceToSqr(Entity other) { return distanceToSqr(other.x, other.y, other.z); }
    public double distanceToSqr(Vec3 pos) { return distanceToSqr(pos.x, pos.y, pos.z); }
    public boolean closerThan(Entity other, double distance) { return distanceToSqr(other) < distance * distance; }
    public boolean isSpectator() { return false; }
    public boolean isAlive() { return removalReason == null; }
    public boolean isRemoved() { return removalReason != null; }
    public void discard() { remove(RemovalReason.DISCARDED); }

    public void remove(RemovalReason reason) {
        if (removalReason == null) {
            removalReason = reason;
            stopRiding();
            level.removeEntity(this);
        }
    }

    /**
     * This does nothing here, where the game plays the sound at the entity unless it is silent.
     */
    public void playSound(SoundEvent sound, float volume, float pitch) {}

    public boolean causeFallDamage(double fallDistance, float multiplier, net.minecraft.world.damagesource.DamageSource source) {
        return false;
    }

    public void tick() {
        tickCount++;
        BlockState inside = level.getBlockState(blockPosition());
        inside.entityInside(level, blockPosition(), this);
        handlePortal();
    }

    public void setPortalCooldown() { this.portalCooldown = getDimensionChangingDelay(); }
    public void setPortalCooldown(int portalCooldown) { this.portalCooldown = portalCooldown; }
    public boolean isOnPortalCooldown() { return portalCooldown > 0; }

    protected void processPortalCooldown() {
        if (portalCooldown > 0) {
            portalCooldown--;
        }
    }

    public int getDimensionChangingDelay() { return 300; }
    public boolean canUsePortal(boolean allowPassengers) { return (allowPassengers || !isPassenger()) && isAlive(); }

    public void setAsInsidePortal(Portal portal, BlockPos pos) {
        if (isOnPortalCooldown()) {
            setPortalCooldown();
            return;
        }
        if (portalProcess == null || !portalProcess.isSamePortal(portal)) {
            portalProcess = new PortalProcessor(portal, pos);
        } else {
            portalProcess.updateEntryPosition(pos);
            portalProcess.setAsInsidePortalThisTick(true);
        }
    }

    /** Takes the entity through its portal once it has stood in it for the portal's wait. */
    public void handlePortal() {
        if (level instanceof ServerLevel serverLevel) {
            processPortalCooldown();
            if (portalProcess == null) {
                return;
            }
            if (portalProcess.processPortalTeleportation(serverLevel, this, canUsePortal(false))) {
                TeleportTransition transition = portalProcess.getPortalDestination(serverLevel, this);
                if (transition != null) {
                    ServerLevel newLevel = transition.newLevel();
                    // The game sets the cooldown as soon as the wait ends, before it looks up a
                    // destination, and it also teleports within the same level; here both happen
                    // only when the destination is a different level.
                    if (newLevel != null && newLevel != serverLevel) {
                        setPortalCooldown();
                        this.teleport(transition);
                    }
                }
            } else if (portalProcess.hasExpired()) {
                portalProcess = null;
            }
        }
    }

    /**
     * This moves the same entity object between levels, where the game's cross-dimension teleport
     * of a non-player makes a copy, removes the original and returns the copy.
     */
    public Entity teleport(TeleportTransition transition) {
        ServerLevel newLevel = transition.newLevel();
        if (newLevel != level) {
            level.removeEntity(this);
            level = newLevel;
            newLevel.addFreshEntity(this);
        }
        setPos(transition.position().x, transition.position().y, transition.position().z);
        return this;
    }


    public enum RemovalReason {
        KILLED, DISCARDED
    }
}
