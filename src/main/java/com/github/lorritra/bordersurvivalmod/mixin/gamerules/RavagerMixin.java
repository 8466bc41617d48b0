/*
 * Rewrites the game rule check in the ravager's aiStep, so leaf breaking also depends on the mod's
 * ravager rule.
 */
package com.github.lorritra.bordersurvivalmod.mixin.gamerules;

import com.github.lorritra.bordersurvivalmod.BsvMod;

import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.level.gamerules.GameRule;
import net.minecraft.world.level.gamerules.GameRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(Ravager.class)
public abstract class RavagerMixin {

    /**
     * A ravager breaks leaves only while both mobGriefing and DO_RAVAGER_GRIEFING are on.
     */
    @Redirect(
            method = "aiStep",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/gamerules/GameRules;get(Lnet/minecraft/world/level/gamerules/GameRule;)Ljava/lang/Object;")
    )
    private Object aiStep(GameRules instance, GameRule gameRule) {
        // The requested rule is ignored and the result is boxed as Object. Either rule being false
        // makes the read false.
        return instance.get(GameRules.MOB_GRIEFING) && instance.get(BsvMod.DO_RAVAGER_GRIEFING);
    }
}
