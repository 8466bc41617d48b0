// Stand-in for Minecraft's EntitySpawnReason, holding only what this project calls or targets.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
    NATURAL, CHUNK_GENERATION, SPAWNER, COMMAND, EVENT, CONVERSION, STRUCTURE
}
