/*
 * Overrides villager schedules while the "noday" score of holder "static" on the overworld
 * scoreboard is 1. The HEAD injection into Brain.updateActivityFromSchedule swaps the adult and
 * baby villager activity attributes for NodayUtil's counterparts. It applies them with a 20-tick
 * throttle and an active-activity check, then cancels the original method. Any other schedule, or
 * noday not being 1, falls through to the vanilla method.
 */
package com.github.lorritra.bordersurvivalmod.mixin.noday;

import com.github.lorritra.bordersurvivalmod.BsvMod;
import com.github.lorritra.bordersurvivalmod.utils.NodayUtil;
import com.github.lorritra.bordersurvivalmod.utils.ScoreboardUtil;

import java.util.Set;

import net.minecraft.world.attribute.EnvironmentAttribute;
import net.minecraft.world.attribute.EnvironmentAttributeSystem;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.schedule.Activity;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Brain.class)
public abstract class BrainMixin {
    @Shadow
    private long lastScheduleUpdate;

    @Shadow
    private @Nullable EnvironmentAttribute<Activity> schedule;

    @Shadow
    @Final
    private Set<Activity> activeActivities;

    @Shadow
    public abstract void setActiveActivityIfPossible(Activity activity);

    @Inject(method = "updateActivityFromSchedule", at = @At("HEAD"), cancellable = true)
    private void updateActivityFromSchedule(EnvironmentAttributeSystem environmentAttributes, long gameTime, Vec3 pos, CallbackInfo ci) {
        // Without a server there is no scoreboard to read, so the vanilla method runs unchanged.
        if (BsvMod.server == null) {
            return;
        }

        int noday = ScoreboardUtil.getScore(BsvMod.server.overworld(), "noday", "static");
        if (noday != 1 || schedule == null) {
            return;
        }

        Activity scheduledActivity;
        if (schedule == EnvironmentAttributes.VILLAGER_ACTIVITY) {
            scheduledActivity = environmentAttributes.getValue(NodayUtil.NODAY_VILLAGER_ACTIVITY, pos);
        } else if (schedule == EnvironmentAttributes.BABY_VILLAGER_ACTIVITY) {
            scheduledActivity = environmentAttributes.getValue(NodayUtil.NODAY_BABY_VILLAGER_ACTIVITY, pos);
        } else {
            return;
        }

        // With lastScheduleUpdate at 100, game time 121 updates (21 > 20) and 120 does not. The
        // cancel below runs on skipped ticks too, so vanilla scheduling never replaces the noday
        // activity.
        if (gameTime - lastScheduleUpdate > 20) {
            lastScheduleUpdate = gameTime;
            if (!activeActivities.contains(scheduledActivity)) {
                setActiveActivityIfPossible(scheduledActivity);
            }
        }
        ci.cancel();
    }
}
