// Stand-in for Minecraft's LevelBasedPermissionSet.
package net.minecraft.server.permissions;

public enum LevelBasedPermissionSet {
    GAMEMASTER(2), OWNER(4);
    private final int level;
    LevelBasedPermissionSet(int level) { this.level = level; }
    public int level() { return level; }
}
