// Stand-in for Minecraft's EnvironmentAttributes.
package net.minecraft.world.attribute;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.schedule.Activity;

public final class EnvironmentAttributes {
    public static final EnvironmentAttribute<Activity> VILLAGER_ACTIVITY = Registry.register(BuiltInRegistries.ENVIRONMENT_ATTRIBUTE,
            "gameplay/villager_activity", new EnvironmentAttribute<>(Activity.IDLE));
    public static final EnvironmentAttribute<Activity> BABY_VILLAGER_ACTIVITY = Registry.register(BuiltInRegistries.ENVIRONMENT_ATTRIBUTE,
            "gameplay/baby_villager_activity", new EnvironmentAttribute<>(Activity.IDLE));

    private EnvironmentAttributes() {}
}
