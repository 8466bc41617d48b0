// Stand-in for Minecraft's Explosion.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

public interface Explosion {
    Entity getDirectSourceEntity();
}
