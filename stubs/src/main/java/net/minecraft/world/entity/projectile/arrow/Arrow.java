// Stand-in for Minecraft's Arrow.
package net.minecraft.world.entity.projectile.arrow;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Arrow extends AbstractArrow {
    private final List<MobEffectInstance> effects = new ArrayList<>();
    public Arrow(EntityType<? extends Arrow> type, Level level) { super(type, level); }
    /**
     * Effects are only stored here; nothing applies them on hit, as the game's arrow does.
     */
    public void addEffect(MobEffectInstance effect) { effects.add(effect); }
    public List<MobEffectInstance> getEffects() { return effects; }
}
