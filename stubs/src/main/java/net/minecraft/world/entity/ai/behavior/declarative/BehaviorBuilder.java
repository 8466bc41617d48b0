// Stand-in for Minecraft's BehaviorBuilder.
package net.minecraft.world.entity.ai.behavior.declarative;

import java.util.List;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.BehaviorControl;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

/** Builds a behaviour from the memories it needs and a trigger run when they are as asked. */
public final class BehaviorBuilder {
    private BehaviorBuilder() {}

    public static <E extends LivingEntity> BehaviorControl<E> create(Function<Instance<E>, Trigger<E>> builder) {
        Instance<E> instance = new Instance<>();
        Trigger<E> trigger = builder.apply(instance);
        return (level, entity, gameTime) -> {
            for (MemoryAccessor<?> accessor : instance.accessors) {
                accessor.brain = entity.getBrain();
                boolean present = accessor.value().isPresent();
                // REGISTERED never blocks here, unlike Minecraft, where the memory must be
                // registered in the brain.
                if (accessor.condition == MemoryAccessor.Condition.PRESENT && !present
                        || accessor.condition == MemoryAccessor.Condition.ABSENT && present) {
                    return false;
                }
            }
            return trigger.trigger(level, entity, gameTime);
        };
    }

    public static final class Instance<E extends LivingEntity> {
        private List<MemoryAccessor<?>> accessors = List.of();

        public <V> MemoryAccessor<V> present(MemoryModuleType<V> type) {
            return new MemoryAccessor<>(type, MemoryAccessor.Condition.PRESENT);
        }

        public <V> MemoryAccessor<V> absent(MemoryModuleType<V> type) {
            return new MemoryAccessor<>(type, MemoryAccessor.Condition.ABSENT);
        }

        public <V> MemoryAccessor<V> registered(MemoryModuleType<V> type) {
            return new MemoryAccessor<>(type, MemoryAccessor.Condition.REGISTERED);
        }

        public <A, B> Group2<E, MemoryAccessor<A>, MemoryAccessor<B>> group(MemoryAccessor<A> first, MemoryAccessor<B> second) {
            accessors = List.of(first, second);
            return new Group2<>(first, second);
        }

        public <V> V get(MemoryAccessor<V> accessor) { return accessor.value().orElseThrow(); }

        public <V> Optional<V> tryGet(MemoryAccessor<V> accessor) { return accessor.value(); }
    }

    public record Group2<E extends LivingEntity, A, B>(A first, B second) {
        public Trigger<E> apply(Instance<E> instance, BiFunction<A, B, Trigger<E>> function) {
            return function.apply(first, second);
        }
    }
}
