// Stand-in for Minecraft's MemoryAccessor.
package net.minecraft.world.entity.ai.behavior.declarative;

import java.util.Optional;

import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

/** One memory of the brain that the behaviour is running for. */
public final class MemoryAccessor<V> {
    final MemoryModuleType<V> type;
    final Condition condition;
    Brain<?> brain;

    MemoryAccessor(MemoryModuleType<V> type, Condition condition) {
        this.type = type;
        this.condition = condition;
    }

    public void set(V value) { brain.setMemory(type, value); }
    public void erase() { brain.eraseMemory(type); }
    Optional<V> value() { return brain.getMemory(type); }

    enum Condition {
        PRESENT, ABSENT, REGISTERED
    }
}
