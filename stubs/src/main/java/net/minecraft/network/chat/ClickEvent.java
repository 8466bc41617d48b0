// Stand-in for Minecraft's ClickEvent, holding only what this project calls or targets.
package net.minecraft.network.chat;

public interface ClickEvent {
    record RunCommand(String command) implements ClickEvent {
    }

    record OpenUrl(String url) implements ClickEvent {
    }
}
