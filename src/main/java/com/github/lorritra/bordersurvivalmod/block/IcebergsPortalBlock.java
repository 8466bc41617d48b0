/*
 * Portal block whose three PortalBlock hooks point at the ICEBERGS entries: the BsvLevels
 * dimension key, the BsvPoiTypes POI key and the BsvParticleTypes particle. The class only selects
 * these constants and supplies a codec; it adds no other logic.
 */
package com.github.lorritra.bordersurvivalmod.block;

import com.github.lorritra.bordersurvivalmod.particle.BsvSimpleParticleType;
import com.github.lorritra.bordersurvivalmod.register.BsvLevels;
import com.github.lorritra.bordersurvivalmod.register.BsvParticleTypes;
import com.github.lorritra.bordersurvivalmod.register.BsvPoiTypes;
import com.mojang.serialization.MapCodec;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class IcebergsPortalBlock extends PortalBlock {

    /**
     * simpleCodec turns the constructor into a MapCodec that needs only the block Properties.
     * codec() returns it for this block type.
     */
    public static final MapCodec<IcebergsPortalBlock> CODEC = simpleCodec(IcebergsPortalBlock::new);

    public IcebergsPortalBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public MapCodec<IcebergsPortalBlock> codec() {
        return CODEC;
    }

    @Override
    protected ResourceKey<Level> bindDimension() {
        return BsvLevels.ICEBERGS;
    }

    @Override
    protected ResourceKey<PoiType> bindPoiType() {
        return BsvPoiTypes.ICEBERGS_PORTAL;
    }

    @Override
    protected BsvSimpleParticleType getParticleType() {
        return BsvParticleTypes.ICEBERGS_PORTAL;
    }
}
