// Stand-in for Minecraft's LevelBasedPermissionSet, holding only what this project calls or targets.
package net.minecraft.server.permissions;

public enum LevelBasedPermissionSet {
    ALL(0), MODERATOR(1), GAMEMASTER(2), ADMIN(3), OWNER(4);

    private final int level;

    LevelBasedPermissionSet(int level) {
        this.level = level;
    }

    public int level() {
        return level;
    }
}
