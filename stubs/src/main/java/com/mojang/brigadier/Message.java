// Stand-in for Brigadier's message interface, written for this project's callers.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
