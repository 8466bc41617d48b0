// Stand-in for Minecraft's SoundEvent, holding only what this project calls or targets.
package net.minecraft.sounds;

public record SoundEvent(String location) {
}
