package com.dranenor.utils;

import com.dranenor.lang.Duplicable;

/**
 * Copies values.
 */
public final class CopyUtils {

    private CopyUtils() {
    }

    /** A duplicate of {@code value}, or null for null. */
    public static <T extends Duplicable<T>> T duplicateOrNull(T value) {
        return value == null ? null : value.duplicate();
    }
}
