// Stand-in for Minecraft's Explosion, holding only what this project calls or targets.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

public interface Explosion {
    Entity getDirectSourceEntity();
}
