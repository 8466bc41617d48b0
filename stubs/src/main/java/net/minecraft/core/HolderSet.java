// Stand-in for Minecraft's HolderSet.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.tags.TagKey;

/** A set of holders, either named by a tag or listed directly. */
public final class HolderSet<T> {
    private final Optional<TagKey<T>> tag;

    private HolderSet(Optional<TagKey<T>> tag) { this.tag = tag; }

    public static <T> HolderSet<T> named(TagKey<T> tag) {
        return new HolderSet<>(Optional.of(tag));
    }

    public static <T> HolderSet<T> direct() { return new HolderSet<>(Optional.empty()); }
    public Optional<TagKey<T>> unwrapKey() { return tag; }
}
