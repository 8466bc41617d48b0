// Stand-in for DataFixerUpper's MapCodec, written for this project's callers; it serializes nothing.
package com.mojang.serialization;

import java.util.function.Supplier;

public interface MapCodec<A> {
    /** Gives the value this codec stands for. */
    A decode();
    static <A> MapCodec<A> unit(A value) { return () -> value; }
    static <A> MapCodec<A> unit(Supplier<A> supplier) { return supplier::get; }
}
