// Stand-in for Minecraft's StreamCodec.
package net.minecraft.network.codec;

/** Carries no bytes here: a unit codec always decodes to its one value. */
public interface StreamCodec<B, V> {
    V decode(B buffer);
    static <B, V> StreamCodec<B, V> unit(V value) { return buffer -> value; }
}
