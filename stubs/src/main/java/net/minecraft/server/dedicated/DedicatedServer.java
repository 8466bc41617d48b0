// Stand-in for Minecraft's DedicatedServer.
package net.minecraft.server.dedicated;

import java.util.List;

import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;

public class DedicatedServer extends MinecraftServer {
    public DedicatedServer(List<Identifier> extraDimensions) { super(true, extraDimensions); }
}
