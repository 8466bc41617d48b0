// Stand-in for Minecraft's Style.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/**
 * Only color and click event, unlike the game's.
 */
public record Style(ChatFormatting color, ClickEvent clickEvent) {
    public static final Style EMPTY = new Style(null, null);
    public Style withColor(ChatFormatting color) { return new Style(color, clickEvent); }
    public Style withClickEvent(ClickEvent clickEvent) { return new Style(color, clickEvent); }
    public ChatFormatting getColor() { return color; }
    public ClickEvent getClickEvent() { return clickEvent; }
}
