// Stand-in for Minecraft's WorldCoordinates.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.phys.Vec3;

/** Three numbers, each absolute or relative to the source with a leading "~". */
public record WorldCoordinates(double x, boolean relX, double y, boolean relY, double z, boolean relZ) implements Coordinates {
    public static WorldCoordinates current() { return new WorldCoordinates(0, true, 0, true, 0, true); }

    public static WorldCoordinates parse(StringReader reader) throws CommandSyntaxException {
        double[] values = new double[3];
        boolean[] relative = new boolean[3];
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                reader.skip();
            }
            relative[i] = reader.canRead() && reader.peek() == '~';
            if (relative[i]) {
                reader.skip();
            }
            // A missing absolute value reads as 0.0, where Minecraft reports an incomplete
            // position.
            values[i] = reader.canRead() && reader.peek() != ' ' ? reader.readDouble() : 0.0;
        }
        return new WorldCoordinates(values[0], relative[0], values[1], relative[1], values[2], relative[2]);
    }

    @Override
    public Vec3 getPosition(CommandSourceStack source) {
        Vec3 at = source.getPosition();
        return new Vec3(relX ? at.x + x : x, relY ? at.y + y : y, relZ ? at.z + z : z);
    }
}
