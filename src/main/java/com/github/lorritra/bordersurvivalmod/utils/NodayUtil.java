package com.github.lorritra.bordersurvivalmod.utils;

import com.github.lorritra.bordersurvivalmod.BsvMod;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.attribute.EnvironmentAttribute;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.entity.schedule.Activity;

/**
 * The villager schedules of noday worlds. A level sets their values in its attribute data; where it
 * does not, they fall back to the vanilla schedules' defaults.
 */
public class NodayUtil {
    /**
     * Calling this registers the attributes below.
     */
    public static void classLoad() {}

    public static final EnvironmentAttribute<Activity> NODAY_VILLAGER_ACTIVITY =
            register("noday_villager_activity", EnvironmentAttributes.VILLAGER_ACTIVITY);
    public static final EnvironmentAttribute<Activity> NODAY_BABY_VILLAGER_ACTIVITY =
            register("noday_baby_villager_activity", EnvironmentAttributes.BABY_VILLAGER_ACTIVITY);

    private static EnvironmentAttribute<Activity> register(String name, EnvironmentAttribute<Activity> vanilla) {
        return Registry.register(BuiltInRegistries.ENVIRONMENT_ATTRIBUTE, Identifier.fromNamespaceAndPath(BsvMod.MOD_ID, name),
                new EnvironmentAttribute<>(vanilla.defaultValue()));
    }
}
