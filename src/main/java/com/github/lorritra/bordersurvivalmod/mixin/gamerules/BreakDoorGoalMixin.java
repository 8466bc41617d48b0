/*
 * Replaces the game rule read in the door-breaking goal's canUse with a combined check of
 * mobGriefing and the mod's zombie rule.
 */
package com.github.lorritra.bordersurvivalmod.mixin.gamerules;

import com.github.lorritra.bordersurvivalmod.BsvMod;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.BreakDoorGoal;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.level.gamerules.GameRule;
import net.minecraft.world.level.gamerules.GameRules;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(BreakDoorGoal.class)
public abstract class BreakDoorGoalMixin {
    /**
     * The goal's owner, shadowed so the redirect can tell zombies apart from other mobs.
     */
    @Shadow
    @Final
    protected Mob mob;

    /**
     * Zombies break doors only while both mobGriefing and DO_ZOMBIE_GRIEFING are on; other mobs
     * need mobGriefing alone.
     */
    @Redirect(
            method = "canUse",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/gamerules/GameRules;get(Lnet/minecraft/world/level/gamerules/GameRule;)Ljava/lang/Object;")
    )
    private Object canUse(GameRules instance, GameRule gameRule) {
        // The requested gameRule is ignored, and the Boolean is returned boxed as Object. A
        // non-zombie mob with mobGriefing on passes even if DO_ZOMBIE_GRIEFING is off. Subclasses
        // of Zombie count as zombies.
        return instance.get(GameRules.MOB_GRIEFING) && (!(mob instanceof Zombie) || instance.get(BsvMod.DO_ZOMBIE_GRIEFING));
    }
}
