// Stand-in for Brigadier's message interface.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
