// Stand-in for Minecraft's ComponentArgument.
package net.minecraft.commands.arguments;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.world.entity.Entity;

/** A JSON text component taking the rest of the line: a string, an array, or {"text"|"translate", "color", "extra"}. */
public final class ComponentArgument implements ArgumentType<Component> {
    private static final DynamicCommandExceptionType ERROR_INVALID_JSON = new DynamicCommandExceptionType(
            message -> new LiteralMessage("Invalid chat component: " + message));

    public static ComponentArgument textComponent(CommandBuildContext context) { return new ComponentArgument(); }

    @Override
    public Component parse(StringReader reader) throws CommandSyntaxException {
        String json = reader.getRemaining();
        try {
            Component component = fromJson(JsonParser.parseString(json));
            reader.setCursor(reader.getString().length());
            return component;
        } catch (JsonParseException | IllegalStateException e) {
            throw ERROR_INVALID_JSON.createWithContext(reader, e.getMessage());
        }
    }

    /**
     * Reads only the text, translate, color and extra keys; style keys such as bold or clickEvent
     * are left unread, whereas Minecraft's component format applies them.
     */
    private static MutableComponent fromJson(JsonElement json) {
        if (json.isJsonPrimitive()) {
            return Component.literal(json.getAsString());
        }
        if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            MutableComponent first = fromJson(array.get(0));
            for (int i = 1; i < array.size(); i++) {
                first.append(fromJson(array.get(i)));
            }
            return first;
        }
        JsonObject object = json.getAsJsonObject();
        MutableComponent component = object.has("translate")
                ? Component.translatable(object.get("translate").getAsString())
                : Component.literal(object.get("text").getAsString());
        if (object.has("color")) {
            component.setStyle(Style.EMPTY.withColor(ChatFormatting.getByName(object.get("color").getAsString())));
        }
        if (object.has("extra")) {
            for (JsonElement extra : object.getAsJsonArray("extra")) {
                component.append(fromJson(extra));
            }
        }
        return component;
    }

    /**
     * The entity argument is ignored and the component is only copied; Minecraft resolves
     * selector, score and nbt parts against that entity.
     */
    public static Component getResolvedComponent(CommandContext<CommandSourceStack> context, String name, Entity entity) {
        return context.getArgument(name, Component.class).copy();
    }
}
