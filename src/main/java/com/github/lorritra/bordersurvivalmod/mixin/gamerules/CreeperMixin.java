/*
 * Makes the block damage of a creeper explosion depend on two game rules by rewriting the rule
 * read in explodeCreeper.
 */
package com.github.lorritra.bordersurvivalmod.mixin.gamerules;

import com.github.lorritra.bordersurvivalmod.BsvMod;

import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.level.gamerules.GameRule;
import net.minecraft.world.level.gamerules.GameRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(Creeper.class)
public abstract class CreeperMixin {

    /**
     * A creeper's blast breaks blocks only while both mobGriefing and DO_CREEPER_GRIEFING are on.
     */
    @Redirect(
            method = "explodeCreeper",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/gamerules/GameRules;get(Lnet/minecraft/world/level/gamerules/GameRule;)Ljava/lang/Object;")
    )
    private Object explodeCreeper(GameRules instance, GameRule gameRule) {
        // Whatever rule the call asked for is ignored, and the result is boxed to match
        // GameRules.get. With mobGriefing true and DO_CREEPER_GRIEFING false, the read gives
        // false.
        return instance.get(GameRules.MOB_GRIEFING) && instance.get(BsvMod.DO_CREEPER_GRIEFING);
    }
}
