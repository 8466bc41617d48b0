// Stand-in for Minecraft's BossEvent.
package net.minecraft.world;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    private Component name;
    private BossBarColor color = BossBarColor.WHITE;
    private BossBarOverlay overlay = BossBarOverlay.PROGRESS;
    protected BossEvent(Component name) { this.name = name; }
    public Component getName() { return name; }
    public void setName(Component name) { this.name = name; }
    public BossBarColor getColor() { return color; }
    public void setColor(BossBarColor color) { this.color = color; }
    public BossBarOverlay getOverlay() { return overlay; }
    public void setOverlay(BossBarOverlay overlay) { this.overlay = overlay; }

    public enum BossBarColor {
        /**
         * This has only three of the game's seven bar colours; pink, blue, green and purple are
         * absent.
         */
        RED(ChatFormatting.DARK_RED), YELLOW(ChatFormatting.YELLOW), WHITE(ChatFormatting.WHITE);

        private final ChatFormatting formatting;

        BossBarColor(ChatFormatting formatting) { this.formatting = formatting; }

        public ChatFormatting getFormatting() { return formatting; }
    }

    public enum BossBarOverlay {
        PROGRESS, NOTCHED_10
    }
}
