// Stand-in for Minecraft's DimensionType.
package net.minecraft.world.level.dimension;

import java.util.Optional;

import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.attribute.EnvironmentAttributeMap;
import net.minecraft.world.level.CardinalLighting;

public final class DimensionType {
    private static final ResourceKey<Registry<Object>> TIMELINE = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("timeline"));
    private final boolean hasSkyLight;
    private final boolean hasCeiling;
    private final EnvironmentAttributeMap attributes;

    /**
     * Only the sky-light, ceiling and attribute arguments are kept, and every other argument is
     * ignored, while Minecraft's DimensionType keeps all of them as record components.
     */
    public DimensionType(boolean hasFixedTime, boolean hasSkyLight, boolean hasCeiling, boolean hasEnderDragonFight,
                         double coordinateScale, int minY, int height, int logicalHeight, HolderSet<?> infiniburn,
                         float ambientLight, MonsterSettings monsterSettings, Skybox skybox,
                         CardinalLighting.Type cardinalLightType, EnvironmentAttributeMap attributes,
                         HolderSet<?> timelines, Optional<?> defaultClock) {
        this.hasSkyLight = hasSkyLight;
        this.hasCeiling = hasCeiling;
        this.attributes = attributes;
    }

    /** A dimension type whose timelines are the named tag; the rest are plain defaults. */
    public static DimensionType of(boolean hasSkyLight, boolean hasCeiling, String timelineTag) {
        return new DimensionType(false, hasSkyLight, hasCeiling, false, 1.0, -64, 384, 384, HolderSet.direct(),
                0.0F, new MonsterSettings(0), hasSkyLight ? Skybox.OVERWORLD : Skybox.NONE, CardinalLighting.Type.DEFAULT,
                new EnvironmentAttributeMap(), HolderSet.named(TagKey.create(TIMELINE, Identifier.withDefaultNamespace(timelineTag))),
                Optional.empty());
    }

    public boolean hasSkyLight() { return hasSkyLight; }
    public boolean hasCeiling() { return hasCeiling; }
    public EnvironmentAttributeMap attributes() { return attributes; }
    public record MonsterSettings(int monsterSpawnBlockLightLimit) {}

    public enum Skybox {
        NONE, OVERWORLD
    }
}
