package com.dranenor.framework;

import java.util.function.Supplier;

/**
 * Takes a result, or another when the first failed.
 */
public final class ResultFallback {

    private ResultFallback() {
    }

    /** {@code first} when it is ok, else the result {@code fallback} gives (asked for only then). */
    public static <T> Result2<T> orElse(Result2<T> first, Supplier<Result2<T>> fallback) {
        return first.isOk() ? first : fallback.get();
    }
}
