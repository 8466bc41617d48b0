// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.locale.Language;

/** Plain text or a translation key with arguments, a style, and siblings appended after it. */
public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public String getContents() {
        if (key == null) {
            return text;
        }
        Object[] resolved = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            resolved[i] = args[i] instanceof Component c ? c.getString() : args[i];
        }
        String format = Language.getInstance().getOrDefault(key);
        try {
            // String.format accepts any Java format spec, and a bad one yields the raw pattern;
            // the game's translations accept only %s, %n$s and %% and fall back to the raw pattern
            // on any other.
            return String.format(format, resolved);
        } catch (RuntimeException e) {
            return format;
        }
    }

    @Override
    public String getString() {
        StringBuilder builder = new StringBuilder(getContents());
        for (Component sibling : siblings) {
            builder.append(sibling.getString());
        }
        return builder.toString();
    }

    @Override
    public Style getStyle() { return style; }

    @Override
    public MutableComponent copy() {
        MutableComponent copy = new MutableComponent(text, key, args);
        copy.style = style;
        copy.siblings.addAll(siblings);
        return copy;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent append(String sibling) { return append(Component.literal(sibling)); }

    public MutableComponent setStyle(Style style) {
        this.style = style;
        return this;
    }


    @Override
    public String toString() { return getString(); }
}
