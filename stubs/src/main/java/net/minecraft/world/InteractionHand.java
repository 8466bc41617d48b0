// Stand-in for Minecraft's InteractionHand, holding only what this project calls or targets.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
