// Stand-in for Minecraft's EntityTypes.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.feline.Cat;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.decoration.HangingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.monster.breeze.Breeze;
import net.minecraft.world.entity.monster.illager.Illusioner;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.monster.zombie.Drowned;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.npc.wanderingtrader.WanderingTrader;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.arrow.Arrow;

public final class EntityTypes {
    /**
     * With no factory here, create throws NullPointerException, where the game's player type
     * creates nothing and returns null.
     */
    public static final EntityType<ServerPlayer> PLAYER = register(new EntityType<>("player", null, MobCategory.MISC, 0.6F, 1.8F));
    /**
     * With no factory here, create throws NullPointerException, where the game builds item
     * entities from this type.
     */
    public static final EntityType<ItemEntity> ITEM = register(new EntityType<>("item", null, MobCategory.MISC, 0.25F, 0.25F));
    public static final EntityType<Zombie> ZOMBIE = register(new EntityType<>("zombie", Zombie::new, MobCategory.MONSTER, 0.6F, 1.95F));
    public static final EntityType<Drowned> DROWNED = register(new EntityType<>("drowned", Drowned::new, MobCategory.MONSTER, 0.6F, 1.95F));
    public static final EntityType<Creeper> CREEPER = register(new EntityType<>("creeper", Creeper::new, MobCategory.MONSTER, 0.6F, 1.7F));
    public static final EntityType<EnderMan> ENDERMAN = register(new EntityType<>("enderman", EnderMan::new, MobCategory.MONSTER, 0.6F, 2.9F));
    public static final EntityType<Illusioner> ILLUSIONER = register(new EntityType<>("illusioner", Illusioner::new, MobCategory.MONSTER, 0.6F, 1.95F));
    public static final EntityType<Warden> WARDEN = register(new EntityType<>("warden", Warden::new, MobCategory.MONSTER, 0.9F, 2.9F));
    public static final EntityType<Breeze> BREEZE = register(new EntityType<>("breeze", Breeze::new, MobCategory.MONSTER, 0.6F, 1.77F));
    public static final EntityType<Villager> VILLAGER = register(new EntityType<>("villager", Villager::new, MobCategory.MISC, 0.6F, 1.95F));
    public static final EntityType<WanderingTrader> WANDERING_TRADER = register(new EntityType<>("wandering_trader", WanderingTrader::new, MobCategory.CREATURE, 0.6F, 1.95F));
    public static final EntityType<Cat> CAT = register(new EntityType<>("cat", Cat::new, MobCategory.CREATURE, 0.6F, 0.7F));
    /**
     * The game's horse is slightly narrower than this, about 1.3965 wide.
     */
    public static final EntityType<Horse> HORSE = register(new EntityType<>("horse", Horse::new, MobCategory.CREATURE, 1.4F, 1.6F));
    public static final EntityType<Arrow> ARROW = register(new EntityType<>("arrow", Arrow::new, MobCategory.MISC, 0.5F, 0.5F));
    public static final EntityType<Ravager> RAVAGER = register(new EntityType<>("ravager", Ravager::new, MobCategory.MONSTER, 1.95F, 2.2F));
    public static final EntityType<LargeFireball> FIREBALL = register(new EntityType<>("fireball", LargeFireball::new, MobCategory.MISC, 1.0F, 1.0F));
    /**
     * The game's painting is 0.5 by 0.5 and is built as a painting, not as a plain hanging entity.
     */
    public static final EntityType<HangingEntity> PAINTING = register(new EntityType<>("painting", HangingEntity::new, MobCategory.MISC, 1.0F, 1.0F));
    private EntityTypes() {}

    private static <T extends Entity> EntityType<T> register(EntityType<T> type) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, type.getId(), type);
    }
}
