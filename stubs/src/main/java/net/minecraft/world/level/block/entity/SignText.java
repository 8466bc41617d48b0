// Stand-in for Minecraft's SignText.
package net.minecraft.world.level.block.entity;

import net.minecraft.network.chat.Component;

public class SignText {
    private final Component[] messages = {Component.empty(), Component.empty(), Component.empty(), Component.empty()};
    public Component getMessage(int line, boolean filtered) { return messages[line]; }

    public SignText setMessage(int line, Component message) {
        // Changes this object in place, while Minecraft returns a copy.
        messages[line] = message;
        return this;
    }
}
