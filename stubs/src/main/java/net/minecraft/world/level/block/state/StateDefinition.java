// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

/** Every combination of a block's property values, one state each. */
public class StateDefinition<O, S> {
    private final List<BlockState> states;
    private StateDefinition(List<BlockState> states) { this.states = states; }
    public List<BlockState> getPossibleStates() { return states; }
    public BlockState any() { return states.getFirst(); }

    public static class Builder<O, S> {
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder<O, S> add(Property<?>... added) {
            // This builder accepts duplicate or invalid property names, while Minecraft's builder
            // throws on both.
            properties.addAll(List.of(added));
            return this;
        }

        public StateDefinition<O, S> create(Block block) {
            List<Map<Property<?>, Comparable<?>>> combinations = new ArrayList<>();
            combinations.add(new LinkedHashMap<>());
            for (Property<?> property : properties) {
                List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
                for (Map<Property<?>, Comparable<?>> combination : combinations) {
                    for (Comparable<?> value : property.getPossibleValues()) {
                        Map<Property<?>, Comparable<?>> extended = new LinkedHashMap<>(combination);
                        extended.put(property, value);
                        next.add(extended);
                    }
                }
                combinations = next;
            }
            List<BlockState> states = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> values : combinations) {
                states.add(new BlockState(block, values));
            }
            Map<Map<Property<?>, Comparable<?>>, BlockState> byValues = new HashMap<>();
            states.forEach(state -> byValues.put(state.getValues(), state));
            states.forEach(state -> state.setSiblings(byValues));
            return new StateDefinition<>(states);
        }
    }
}
