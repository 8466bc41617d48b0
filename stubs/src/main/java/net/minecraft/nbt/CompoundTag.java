// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

/** String-keyed values: strings, numbers, lists and nested compounds, read from SNBT. */
public class CompoundTag {
    /**
     * Every scalar is kept as a Java String, so 5b or 1.5f stays text that getStringOr returns;
     * the game's SNBT parsing yields typed numeric tags, and its lists are ListTag, not plain Java
     * lists.
     */
    private static final SimpleCommandExceptionType ERROR_INVALID = new SimpleCommandExceptionType(new LiteralMessage("Invalid NBT"));
    private final Map<String, Object> values = new LinkedHashMap<>();
    public String getStringOr(String key, String fallback) { return values.get(key) instanceof String s ? s : fallback; }

    @SuppressWarnings("unchecked")
    public List<Object> getListOrEmpty(String key) {
        return values.get(key) instanceof List<?> list ? (List<Object>) list : List.of();
    }

    public static CompoundTag read(StringReader reader) throws CommandSyntaxException {
        if (readValue(reader) instanceof CompoundTag tag) {
            return tag;
        }
        throw ERROR_INVALID.createWithContext(reader);
    }

    private static Object readValue(StringReader reader) throws CommandSyntaxException {
        reader.skipWhitespace();
        if (!reader.canRead()) {
            throw ERROR_INVALID.createWithContext(reader);
        }
        char c = reader.peek();
        if (c == '{') {
            reader.skip();
            CompoundTag tag = new CompoundTag();
            reader.skipWhitespace();
            while (reader.canRead() && reader.peek() != '}') {
                String key = reader.readString();
                reader.skipWhitespace();
                reader.expect(':');
                tag.values.put(key, readValue(reader));
                reader.skipWhitespace();
                if (reader.canRead() && reader.peek() == ',') {
                    reader.skip();
                    reader.skipWhitespace();
                }
            }
            reader.expect('}');
            return tag;
        }
        if (c == '[') {
            reader.skip();
            List<Object> list = new java.util.ArrayList<>();
            reader.skipWhitespace();
            while (reader.canRead() && reader.peek() != ']') {
                list.add(readValue(reader));
                reader.skipWhitespace();
                if (reader.canRead() && reader.peek() == ',') {
                    reader.skip();
                }
                reader.skipWhitespace();
            }
            reader.expect(']');
            return list;
        }
        return reader.readString();
    }
}
