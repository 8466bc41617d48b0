// Stand-in for Minecraft's LocalPlayer, holding only what this project calls or targets.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level, String name) {
        super(EntityTypes.PLAYER, level, name);
    }
}
