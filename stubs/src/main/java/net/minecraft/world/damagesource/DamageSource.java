// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSource {
    private final String msgId;
    private final Entity entity;

    public DamageSource(String msgId, Entity entity) {
        this.msgId = msgId;
        this.entity = entity;
    }

    public Entity getEntity() { return entity; }

    public Component getLocalizedDeathMessage(LivingEntity victim) {
        // When there is an attacker, the game uses the plain key rather than adding .player as
        // this stub does.
        return entity == null
                ? Component.translatable("death.attack." + msgId, victim.getDisplayName())
                : Component.translatable("death.attack." + msgId + ".player", victim.getDisplayName(), entity.getDisplayName());
    }
}
