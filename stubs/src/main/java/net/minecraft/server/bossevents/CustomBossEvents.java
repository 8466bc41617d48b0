// Stand-in for Minecraft's CustomBossEvents.
package net.minecraft.server.bossevents;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;

public class CustomBossEvents {
    private final Map<Identifier, CustomBossEvent> events = new LinkedHashMap<>();
    public CustomBossEvent get(Identifier id) { return events.get(id); }

    /**
     * Ignores random; the game's draws the bar UUID from it.
     */
    public CustomBossEvent create(RandomSource random, Identifier id, Component name) {
        CustomBossEvent event = new CustomBossEvent(name);
        events.put(id, event);
        return event;
    }
}
