// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState extends BlockBehaviour.BlockStateBase {
    private final Map<Property<?>, Comparable<?>> values;
    private Map<Map<Property<?>, Comparable<?>>, BlockState> siblings;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        super(block);
        this.values = values;
    }

    Map<Property<?>, Comparable<?>> getValues() { return values; }
    void setSiblings(Map<Map<Property<?>, Comparable<?>>, BlockState> siblings) { this.siblings = siblings; }
    public boolean hasProperty(Property<?> property) { return values.containsKey(property); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property.getName() + " of " + getBlock());
        }
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        // Here a property the block lacks, or a value it does not allow, gives null, whereas
        // Minecraft throws IllegalArgumentException.
        return siblings.get(changed);
    }

    @Override
    public String toString() { return getBlock() + (values.isEmpty() ? "" : values.toString()); }
}
