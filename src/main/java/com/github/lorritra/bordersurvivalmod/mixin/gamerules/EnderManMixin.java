/*
 * Makes the enderman's block-taking and block-placing goals depend on the mod's own rule as well
 * as mobGriefing, by rewriting the rule read in their canUse.
 */
package com.github.lorritra.bordersurvivalmod.mixin.gamerules;

import com.github.lorritra.bordersurvivalmod.BsvMod;

import net.minecraft.world.level.gamerules.GameRule;
import net.minecraft.world.level.gamerules.GameRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Both inner goal classes are named as string targets, so one redirect handler is applied to the
 * canUse of each.
 */
@Mixin(targets = {"net.minecraft.world.entity.monster.EnderMan$EndermanTakeBlockGoal", "net.minecraft.world.entity.monster.EnderMan$EndermanLeaveBlockGoal"})
public abstract class EnderManMixin {

    /**
     * Endermen take and place blocks only while both mobGriefing and DO_ENDMAN_GRIEFING are on.
     */
    @Redirect(
            method = "canUse",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/gamerules/GameRules;get(Lnet/minecraft/world/level/gamerules/GameRule;)Ljava/lang/Object;")
    )
    private Object canUse(GameRules instance, GameRule gameRule) {
        // The requested rule is ignored. Both rules must read true for either goal to start.
        return instance.get(GameRules.MOB_GRIEFING) && instance.get(BsvMod.DO_ENDMAN_GRIEFING);
    }
}
