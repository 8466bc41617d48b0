// Stand-in for Minecraft's EnvironmentAttributeSystem.
package net.minecraft.world.attribute;

import net.minecraft.world.phys.Vec3;

public final class EnvironmentAttributeSystem {
    private final EnvironmentAttributeMap attributes;
    public EnvironmentAttributeSystem(EnvironmentAttributeMap attributes) { this.attributes = attributes; }
    /**
     * This ignores pos, though in the game the value can change with position.
     */
    public <T> T getValue(EnvironmentAttribute<T> attribute, Vec3 pos) { return attributes.get(attribute); }
}
