/*
 * Defines point-of-interest type keys, one per extra dimension portal, all in the minecraft
 * namespace. The class only names these entries and registers nothing. Each key therefore resolves
 * only if a PoiType with that id is in the registry at lookup time.
 */
package com.github.lorritra.bordersurvivalmod.register;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.ai.village.poi.PoiType;

public class BsvPoiTypes {
    /**
     * Calling this empty hook forces class initialization, so the keys below are created.
     */
    public static void classLoad() {}

    public static final ResourceKey<PoiType> SEA_VILLAGE_PORTAL = createKey("minecraft:sea_village_portal");
    public static final ResourceKey<PoiType> CHERRY_PLAIN_PORTAL = createKey("minecraft:cherry_plain_portal");
    public static final ResourceKey<PoiType> VERDANT_LAKE_PORTAL = createKey("minecraft:verdant_lake_portal");
    public static final ResourceKey<PoiType> SWAMP_SAVANNA_PORTAL = createKey("minecraft:swamp_savanna_portal");
    public static final ResourceKey<PoiType> JUNGLE_ISLAND_PORTAL = createKey("minecraft:jungle_island_portal");
    public static final ResourceKey<PoiType> ICEBERGS_PORTAL = createKey("minecraft:icebergs_portal");
    public static final ResourceKey<PoiType> LUSH_ISLAND_PORTAL = createKey("minecraft:lush_island_portal");
    public static final ResourceKey<PoiType> SPRUCE_ISLAND_PORTAL = createKey("minecraft:spruce_island_portal");
    public static final ResourceKey<PoiType> CHERRY_VALLEY_PORTAL = createKey("minecraft:cherry_valley_portal");
    public static final ResourceKey<PoiType> LUSH_CAVES_PORTAL = createKey("minecraft:lush_caves_portal");
    public static final ResourceKey<PoiType> PALE_ISLAND_PORTAL = createKey("minecraft:pale_island_portal");
    public static final ResourceKey<PoiType> SULFUR_CAVES_PORTAL = createKey("minecraft:sulfur_caves_portal");

    /**
     * Turns a full namespace:path string into a key for the point-of-interest registry. A string
     * that Identifier.parse rejects makes this throw during class initialization.
     */
    private static ResourceKey<PoiType> createKey(String name) {
        return ResourceKey.create(Registries.POINT_OF_INTEREST_TYPE, Identifier.parse(name));
    }
}
