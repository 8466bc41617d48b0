// Stand-in for DataFixerUpper's Either.
package com.mojang.datafixers.util;

import java.util.Objects;
import java.util.Optional;

/** Holds either a left or a right value. */
public final class Either<L, R> {
    private final boolean isLeft;
    private final Object value;

    private Either(boolean isLeft, Object value) {
        this.isLeft = isLeft;
        this.value = value;
    }

    public static <L, R> Either<L, R> left(L value) { return new Either<>(true, value); }
    public static <L, R> Either<L, R> right(R value) { return new Either<>(false, value); }

    @SuppressWarnings("unchecked")
    public Optional<R> right() { return isLeft ? Optional.empty() : Optional.ofNullable((R) value); }

    @Override
    public boolean equals(Object o) {
        return o instanceof Either<?, ?> e && e.isLeft == isLeft && Objects.equals(e.value, value);
    }

    @Override
    public int hashCode() { return Objects.hash(isLeft, value); }

    /**
     * Prints Either[Left(v)] or Either[Right(v)], where DataFixerUpper prints Left[v] or Right[v].
     */
    @Override
    public String toString() { return "Either[" + (isLeft ? "Left" : "Right") + "(" + value + ")]"; }
}
