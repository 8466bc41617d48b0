// Stand-in for Minecraft's FunctionCommand.
package net.minecraft.server.commands;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.resources.Identifier;

/** function <ns:path>: runs data/<ns>/function/<path>.mcfunction from the class path, line by line. */
public class FunctionCommand {
    /**
     * Unlike Minecraft, which runs functions loaded from data packs at reload and accepts function
     * tags, this stub reads the file from the system class path on every call and takes an
     * unreadable file as an unknown function.
     */
    private static final DynamicCommandExceptionType ERROR_UNKNOWN = new DynamicCommandExceptionType(
            id -> new LiteralMessage("Unknown function " + id));

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("function").requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                .then(Commands.argument("name", StringArgumentType.greedyString())
                        .executes(c -> run(c.getSource(), Identifier.parse(StringArgumentType.getString(c, "name"))))));
    }

    private static int run(CommandSourceStack source, Identifier id) throws CommandSyntaxException {
        InputStream in = ClassLoader.getSystemResourceAsStream("data/" + id.getNamespace() + "/function/" + id.getPath() + ".mcfunction");
        if (in == null) {
            throw ERROR_UNKNOWN.create(id);
        }
        int count = 0;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                line = line.strip();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    source.getServer().getCommands().performPrefixedCommand(source, line);
                    count++;
                }
            }
        } catch (IOException e) {
            throw ERROR_UNKNOWN.create(id);
        }
        return count;
    }
}
