// Stand-in for Minecraft's HolderSet.
package net.minecraft.core;

import java.util.List;
import java.util.Optional;

import net.minecraft.tags.TagKey;

/** A set of holders, either named by a tag or listed directly. */
public final class HolderSet<T> {
    private final Optional<TagKey<T>> tag;
    private final List<Holder<T>> contents;

    private HolderSet(Optional<TagKey<T>> tag, List<Holder<T>> contents) {
        this.tag = tag;
        this.contents = contents;
    }

    public static <T> HolderSet<T> named(TagKey<T> tag, List<Holder<T>> contents) {
        return new HolderSet<>(Optional.of(tag), contents);
    }

    public static <T> HolderSet<T> direct(List<Holder<T>> contents) { return new HolderSet<>(Optional.empty(), contents); }
    public Optional<TagKey<T>> unwrapKey() { return tag; }
    public List<Holder<T>> contents() { return contents; }
}
