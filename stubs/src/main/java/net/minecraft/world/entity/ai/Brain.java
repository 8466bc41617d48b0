// Stand-in for Minecraft's Brain.
package net.minecraft.world.entity.ai;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.world.attribute.EnvironmentAttribute;
import net.minecraft.world.attribute.EnvironmentAttributeSystem;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.schedule.Activity;
import net.minecraft.world.phys.Vec3;

/** Memories by type, the active activities and the schedule they follow. */
public class Brain<E extends LivingEntity> {
    private final Map<MemoryModuleType<?>, Object> memories = new HashMap<>();
    private final Set<Activity> activeActivities = new HashSet<>();
    private EnvironmentAttribute<Activity> schedule;
    private long lastScheduleUpdate = -9999L;

    @SuppressWarnings("unchecked")
    public <U> Optional<U> getMemory(MemoryModuleType<U> type) { return Optional.ofNullable((U) memories.get(type)); }
    public <U> void setMemory(MemoryModuleType<U> type, U value) { memories.put(type, value); }
    public void eraseMemory(MemoryModuleType<?> type) { memories.remove(type); }
    public void setSchedule(EnvironmentAttribute<Activity> schedule) { this.schedule = schedule; }
    public boolean isActive(Activity activity) { return activeActivities.contains(activity); }

    /**
     * This stub switches without any check, unlike Minecraft, which switches only when the
     * activity's memory requirements are met.
     */
    public void setActiveActivityIfPossible(Activity activity) {
        activeActivities.clear();
        activeActivities.add(activity);
    }

    /** At most once every 20 ticks the scheduled activity of this place becomes the active one. */
    public void updateActivityFromSchedule(EnvironmentAttributeSystem environmentAttributes, long gameTime, Vec3 pos) {
        if (schedule != null && gameTime - lastScheduleUpdate > 20L) {
            lastScheduleUpdate = gameTime;
            Activity activity = environmentAttributes.getValue(schedule, pos);
            if (!activeActivities.contains(activity)) {
                setActiveActivityIfPossible(activity);
            }
        }
    }
}
