// Stand-in for Minecraft's LevelBasedPermissionSet.
package net.minecraft.server.permissions;

public enum LevelBasedPermissionSet {
    ALL(0), MODERATOR(1), GAMEMASTER(2), ADMIN(3), OWNER(4);
    private final int level;
    LevelBasedPermissionSet(int level) { this.level = level; }
    public int level() { return level; }
}
