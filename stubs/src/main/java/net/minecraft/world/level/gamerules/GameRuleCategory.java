// Stand-in for Minecraft's GameRuleCategory, holding only what this project calls or targets.
package net.minecraft.world.level.gamerules;

public enum GameRuleCategory {
    PLAYER, MOBS, SPAWNING, DROPS, UPDATES, CHAT, MISC
}
