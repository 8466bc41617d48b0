// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent SKELETON_SHOOT = new SoundEvent("entity.skeleton.shoot");
    private SoundEvents() {}
}
