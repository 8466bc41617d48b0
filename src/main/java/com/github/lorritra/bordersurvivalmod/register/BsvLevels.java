/*
 * Holds resource keys for twelve extra dimensions, built once when the class initializes. The
 * particle registrations and the dimension settings table use them as lookup keys. Creating a key
 * only names a dimension; it does not create or load one.
 */
package com.github.lorritra.bordersurvivalmod.register;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class BsvLevels {
    /**
     * The body is empty on purpose: calling it forces the JVM to initialize the class, which runs
     * every key initializer below.
     */
    public static void classLoad() {}

    /**
     * Unlike the lines below, this id has no namespace. Identifier.parse falls back to the
     * minecraft namespace, so it resolves to the same minecraft:path form as the others.
     */
    public static final ResourceKey<Level> SEA_VILLAGE = ResourceKey.create(Registries.DIMENSION, Identifier.parse("sea_village"));
    public static final ResourceKey<Level> CHERRY_PLAIN = ResourceKey.create(Registries.DIMENSION, Identifier.parse("minecraft:cherry_plain"));
    public static final ResourceKey<Level> VERDANT_LAKE = ResourceKey.create(Registries.DIMENSION, Identifier.parse("minecraft:verdant_lake"));
    public static final ResourceKey<Level> SWAMP_SAVANNA = ResourceKey.create(Registries.DIMENSION, Identifier.parse("minecraft:swamp_savanna"));
    public static final ResourceKey<Level> JUNGLE_ISLAND = ResourceKey.create(Registries.DIMENSION, Identifier.parse("minecraft:jungle_island"));
    public static final ResourceKey<Level> ICEBERGS = ResourceKey.create(Registries.DIMENSION, Identifier.parse("minecraft:icebergs"));
    public static final ResourceKey<Level> LUSH_ISLAND = ResourceKey.create(Registries.DIMENSION, Identifier.parse("minecraft:lush_island"));
    public static final ResourceKey<Level> SPRUCE_ISLAND = ResourceKey.create(Registries.DIMENSION, Identifier.parse("minecraft:spruce_island"));
    public static final ResourceKey<Level> CHERRY_VALLEY = ResourceKey.create(Registries.DIMENSION, Identifier.parse("minecraft:cherry_valley"));
    public static final ResourceKey<Level> LUSH_CAVES = ResourceKey.create(Registries.DIMENSION, Identifier.parse("minecraft:lush_caves"));
    public static final ResourceKey<Level> PALE_ISLAND = ResourceKey.create(Registries.DIMENSION, Identifier.parse("minecraft:pale_island"));
    public static final ResourceKey<Level> SULFUR_CAVES = ResourceKey.create(Registries.DIMENSION, Identifier.parse("minecraft:sulfur_caves"));
}
