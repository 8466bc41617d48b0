// Stand-in for Minecraft's PoiTypes.
package net.minecraft.world.entity.ai.village.poi;

import java.util.Optional;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class PoiTypes {
    public static final ResourceKey<PoiType> NETHER_PORTAL = ResourceKey.create(Registries.POINT_OF_INTEREST_TYPE, Identifier.withDefaultNamespace("nether_portal"));
    public static final ResourceKey<PoiType> MEETING = ResourceKey.create(Registries.POINT_OF_INTEREST_TYPE, Identifier.withDefaultNamespace("meeting"));
    private PoiTypes() {}

    /**
     * Registers only two types here, unlike Minecraft, which registers its full set.
     */
    public static PoiType bootstrap(Registry<PoiType> registry) {
        register(registry, NETHER_PORTAL, getBlockStates(Blocks.NETHER_PORTAL), 0, 1);
        return register(registry, MEETING, getBlockStates(Blocks.BELL), 32, 6);
    }

    private static PoiType register(Registry<PoiType> registry, ResourceKey<PoiType> name, Set<BlockState> states, int maxFreeTickets, int validRange) {
        return Registry.register(registry, name, new PoiType(states, maxFreeTickets, validRange));
    }

    private static Set<BlockState> getBlockStates(Block block) {
        return Set.copyOf(block.getStateDefinition().getPossibleStates());
    }

    /** The registered POI type that matches the state, if any. */
    public static Optional<Holder<PoiType>> forState(BlockState state) {
        Registry<PoiType> registry = BuiltInRegistries.POINT_OF_INTEREST_TYPE;
        for (Identifier id : registry.keySet()) {
            PoiType type = registry.getValue(id);
            if (type.is(state)) {
                return Optional.of(new Holder.Reference<>(ResourceKey.create(Registries.POINT_OF_INTEREST_TYPE, id), type));
            }
        }
        return Optional.empty();
    }
}
