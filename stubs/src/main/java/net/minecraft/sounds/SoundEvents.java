// Stand-in for Minecraft's SoundEvents, holding only what this project calls or targets.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent SKELETON_SHOOT = new SoundEvent("entity.skeleton.shoot");

    private SoundEvents() {
    }
}
