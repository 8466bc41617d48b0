// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

public class LivingEntity extends Entity {
    private final AttributeMap attributes = new AttributeMap();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    protected final Brain<?> brain = new Brain<>();
    private float health;
    private DamageSource lastDamageSource;
    private Player lastHurtByPlayer;

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.health = getMaxHealth();
    }

    public AttributeMap getAttributes() { return attributes; }
    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.getValue(attribute); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(health, getMaxHealth())); }
    public Brain<?> getBrain() { return brain; }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    /**
     * This always returns a fresh arrow, where the game's base version returns an empty stack and
     * subclasses override it.
     */
    public ItemStack getProjectile(ItemStack weapon) { return new ItemStack(Items.ARROW); }
    public DamageSource getLastDamageSource() { return lastDamageSource; }
    public Player getLastHurtByPlayer() { return lastHurtByPlayer; }
    public boolean isDeadOrDying() { return health <= 0.0F; }

    public boolean canAttack(LivingEntity target) {
        return target.isAlive() && !(target instanceof Player player && (player.isCreative() || player.isSpectator()));
    }

    /** Applies the damage; at no health left the entity dies. */
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (isDeadOrDying()) {
            return false;
        }
        lastDamageSource = source;
        if (source.getEntity() instanceof Player player) {
            lastHurtByPlayer = player;
        }
        // The full amount comes straight off health here, where the game first applies
        // invulnerability time, armor, enchantments, effects and absorption.
        setHealth(health - amount);
        if (isDeadOrDying()) {
            die(source);
        }
        return true;
    }

    public void die(DamageSource source) {
        if (level() instanceof ServerLevel serverLevel) {
            dropFromLootTable(serverLevel, source, lastHurtByPlayer != null, getType().getDefaultLootTable(),
                    stack -> serverLevel.addFreshEntity(new ItemEntity(serverLevel, getX(), getY(), getZ(), stack)));
        }
        // The entity is removed at once here, where the game keeps a dead living entity for its
        // death animation and removes it after about twenty ticks.
        remove(RemovalReason.KILLED);
    }

    @Override
    public void remove(RemovalReason reason) {
        if ((reason == RemovalReason.KILLED || reason == RemovalReason.DISCARDED) && level() instanceof ServerLevel serverLevel) {
            triggerOnDeathMobEffects(serverLevel, reason);
        }
        super.remove(reason);
    }

    /**
     * This is empty here, where the game lets each active effect react to the removal.
     */
    protected void triggerOnDeathMobEffects(ServerLevel level, RemovalReason reason) {}

    /** Rolls the loot table; drops for a player kill need the last damaging player. */
    protected void dropFromLootTable(ServerLevel level, DamageSource source, boolean playerKilled,
                                     ResourceKey<LootTable> lootTableKey, Consumer<ItemStack> output) {
        LootTable lootTable = LootTable.lookup(lootTableKey);
        LootParams.Builder builder = new LootParams.Builder()
                .withParameter(LootContextParams.THIS_ENTITY, this)
                .withParameter(LootContextParams.DAMAGE_SOURCE, source);
        Player killer = this.getLastHurtByPlayer();
        if (playerKilled && killer != null) {
            builder = builder.withParameter(LootContextParams.LAST_DAMAGE_PLAYER, killer);
        }
        lootTable.getRandomItems(builder.create(), output);
    }

    public boolean hasLineOfSight(Entity target) {
        return hasLineOfSight(target, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, target.getEyeY());
    }

    public boolean hasLineOfSight(Entity target, ClipContext.Block block, ClipContext.Fluid fluid, double eyeHeight) {
        if (target.level() != this.level()) {
            return false;
        }
        Vec3 from = new Vec3(this.getX(), this.getEyeY(), this.getZ());
        Vec3 to = new Vec3(target.getX(), eyeHeight, target.getZ());
        return to.distanceToSqr(from) <= 128.0 * 128.0 && !level().isObstructed(from, to);
    }

    /** A spear's stab: damages the target and may knock it off what it rides. */
    public boolean stabAttack(EquipmentSlot weaponSlot, Entity target, float baseDamage, boolean dealsDamage,
                              boolean dealsKnockback, boolean dismounts) {
        if (!(level() instanceof ServerLevel serverLevel)) {
            return false;
        }
        boolean hit = false;
        if (dealsDamage && target instanceof LivingEntity living) {
            hit = living.hurtServer(serverLevel, serverLevel.damageSources().mobAttack(this), baseDamage);
        }
        if (dismounts && target.isPassenger()) {
            target.stopRiding();
            hit = true;
        }
        return hit;
    }
}
