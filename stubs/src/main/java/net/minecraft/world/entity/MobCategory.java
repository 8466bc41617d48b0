// Stand-in for Minecraft's MobCategory.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER("monster", 70), CREATURE("creature", 10), MISC("misc", -1);
    private final String name;
    private final int max;

    MobCategory(String name, int max) {
        this.name = name;
        this.max = max;
    }

    public int getMaxInstancesPerChunk() { return max; }
}
