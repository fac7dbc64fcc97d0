package com.dranenor.utils;

import java.util.Collection;
import java.util.Map;

/**
 * Tells null or empty values.
 */
public final class NullOrEmpty {

    private NullOrEmpty() {
    }

    public static boolean isNullOrEmpty(Object[] values) {
        return values == null || values.length == 0;
    }

    public static boolean isNullOrEmpty(Collection<?> values) {
        return values == null || values.isEmpty();
    }

    public static boolean isNullOrEmpty(Map<?, ?> values) {
        return values == null || values.isEmpty();
    }

    public static boolean isNullOrEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }
}
