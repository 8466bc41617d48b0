// Stand-in for Minecraft's ServerLevelAccessor, holding only what this project calls or targets.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor extends BlockGetter {
    ServerLevel getLevel();
}
