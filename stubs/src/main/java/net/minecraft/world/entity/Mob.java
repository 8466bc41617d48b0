// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    private LivingEntity target;
    private final Sensing sensing = new Sensing(this);
    protected final PathNavigation navigation = new PathNavigation(this);
    public Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }
    public void setTarget(LivingEntity target) { this.target = target; }
    public LivingEntity getTarget() { return target; }
    public Sensing getSensing() { return sensing; }
    public PathNavigation getNavigation() { return navigation; }
    public int getMaxSpawnClusterSize() { return 4; }
    /**
     * Uses a fixed squared distance of 4 in this stub, unlike Minecraft, which tests the mob's
     * attack box against the target's hitbox.
     */
    public boolean isWithinMeleeAttackRange(LivingEntity target) { return distanceToSqr(target) <= 4.0; }

    /** Mobs sometimes spawn in armour; the chance grows with the local difficulty. */
    protected void populateDefaultEquipmentSlots(RandomSource random, DifficultyInstance difficulty) {
        if (random.nextFloat() < 0.15F * difficulty.getSpecialMultiplier()) {
            setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
        }
    }

    public void finalizeSpawn(DifficultyInstance difficulty) { populateDefaultEquipmentSlots(getRandom(), difficulty); }

    /** Replaces this mob with a new one of the given type at the same place. */
    public <T extends Mob> T convertTo(EntityType<T> type, ConversionParams params, EntitySpawnReason reason,
                                       ConversionParams.AfterConversion<T> afterConversion) {
        T converted = type.create(level(), reason);
        converted.setPos(getX(), getY(), getZ());
        level().addFreshEntity(converted);
        discard();
        afterConversion.finalizeConversion(converted);
        return converted;
    }
}
