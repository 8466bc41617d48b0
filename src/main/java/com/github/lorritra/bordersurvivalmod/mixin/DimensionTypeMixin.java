/*
 * Turns on sky light for each dimension type whose timelines holder set is the in_overworld tag.
 * The injection runs when the constructor returns, after the vanilla body has assigned hasSkyLight
 * from its argument, so the forced value is the one that stays. Any other dimension type keeps the
 * value it was built with.
 */
package com.github.lorritra.bordersurvivalmod.mixin;

import java.util.Optional;

import net.minecraft.core.HolderSet;
import net.minecraft.tags.TagKey;
import net.minecraft.world.attribute.EnvironmentAttributeMap;
import net.minecraft.world.level.CardinalLighting;
import net.minecraft.world.level.dimension.DimensionType;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(DimensionType.class)
public abstract class DimensionTypeMixin {

    /**
     * Mutable lets the mixin assign this final field after construction.
     */
    @Mutable
    @Shadow
    @Final
    private boolean hasSkyLight;

    /**
     * The parameters must mirror the constructor's signature for the injection to apply; only
     * timelines is read.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void init(boolean hasFixedTime,
                      boolean hasSkyLight,
                      boolean hasCeiling,
                      boolean hasEnderDragonFight,
                      double coordinateScale,
                      int minY,
                      int height,
                      int logicalHeight,
                      HolderSet infiniburn,
                      float ambientLight,
                      DimensionType.MonsterSettings monsterSettings,
                      DimensionType.Skybox skybox,
                      CardinalLighting.Type cardinalLightType,
                      final EnvironmentAttributeMap attributes,
                      final HolderSet timelines,
                      final Optional defaultClock,
                      CallbackInfo ci
    ) {
        // Only the tag path is compared, so an in_overworld tag in any namespace qualifies. A holder
        // set that is not tag-backed has no key and is left as it is.
        if (timelines.unwrapKey().isPresent() && ((TagKey) timelines.unwrapKey().get()).location().getPath().equals("in_overworld")) {
            // Only ever set to true here, so a type built with sky light is never switched off.
            this.hasSkyLight = true;
        }
    }
}
