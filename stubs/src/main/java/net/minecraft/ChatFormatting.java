// Stand-in for Minecraft's ChatFormatting.
package net.minecraft;

public enum ChatFormatting {
    BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY, DARK_GRAY, BLUE, GREEN, AQUA, RED,
    LIGHT_PURPLE, YELLOW, WHITE;

    public String getName() { return name().toLowerCase(); }

    /**
     * The name must match exactly in lowercase; Minecraft cleans and lowercases the name before
     * looking it up.
     */
    public static ChatFormatting getByName(String name) {
        for (ChatFormatting formatting : values()) {
            if (formatting.getName().equals(name)) {
                return formatting;
            }
        }
        return null;
    }
}
