/*
 * Registers one particle type per extra dimension in the game's built-in particle registry while
 * the class initializes, binding each type to the matching level key from BsvLevels. Because
 * registration happens in static field initializers, the first use of this class decides when the
 * entries enter the registry, and classLoad can force that use. Every entry here passes false for
 * overrideLimiter.
 */
package com.github.lorritra.bordersurvivalmod.register;

import com.github.lorritra.bordersurvivalmod.particle.BsvSimpleParticleType;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class BsvParticleTypes {
    /**
     * Calling this empty hook triggers class initialization, and with it every registration below.
     */
    public static void classLoad() {}

    /**
     * Reading BsvLevels.SEA_VILLAGE here initializes BsvLevels first if needed, so the level keys
     * exist before any particle type is built.
     */
    public static final BsvSimpleParticleType SEA_VILLAGE_PORTAL = register("sea_village_portal", false, BsvLevels.SEA_VILLAGE);
    public static final BsvSimpleParticleType CHERRY_PLAIN_PORTAL = register("cherry_plain_portal", false, BsvLevels.CHERRY_PLAIN);
    public static final BsvSimpleParticleType VERDANT_LAKE_PORTAL = register("verdant_lake_portal", false, BsvLevels.VERDANT_LAKE);
    public static final BsvSimpleParticleType SWAMP_SAVANNA_PORTAL = register("swamp_savanna_portal", false, BsvLevels.SWAMP_SAVANNA);
    public static final BsvSimpleParticleType JUNGLE_ISLAND_PORTAL = register("jungle_island_portal", false, BsvLevels.JUNGLE_ISLAND);
    public static final BsvSimpleParticleType ICEBERGS_PORTAL = register("icebergs_portal", false, BsvLevels.ICEBERGS);
    public static final BsvSimpleParticleType LUSH_ISLAND_PORTAL = register("lush_island_portal", false, BsvLevels.LUSH_ISLAND);
    public static final BsvSimpleParticleType SPRUCE_ISLAND_PORTAL = register("spruce_island_portal", false, BsvLevels.SPRUCE_ISLAND);
    public static final BsvSimpleParticleType CHERRY_VALLEY_PORTAL = register("cherry_valley_portal", false, BsvLevels.CHERRY_VALLEY);
    public static final BsvSimpleParticleType LUSH_CAVES_PORTAL = register("lush_caves_portal", false, BsvLevels.LUSH_CAVES);
    public static final BsvSimpleParticleType PALE_ISLAND_PORTAL = register("pale_island_portal", false, BsvLevels.PALE_ISLAND);
    public static final BsvSimpleParticleType SULFUR_CAVES_PORTAL = register("sulfur_caves_portal", false, BsvLevels.SULFUR_CAVES);

    /**
     * Builds the particle type from the level key and flag, then stores it under name. The String
     * overload of Registry.register parses name as an identifier, so an id without a namespace
     * lands in the minecraft namespace. It returns the same instance it registered, and the
     * constants above keep that instance.
     */
    public static BsvSimpleParticleType register(String name, boolean overrideLimiter, ResourceKey<Level> level) {
        return Registry.register(BuiltInRegistries.PARTICLE_TYPE, name, new BsvSimpleParticleType(level, overrideLimiter));
    }
}
