package com.dranenor.utils;

import java.util.Map;

/**
 * Small collection helpers.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** A map of alternating keys and values; see {@link MapUtils#mapOf}. */
    public static <V> Map<String, V> toMap(Object... keysAndValues) {
        return MapUtils.mapOf(keysAndValues);
    }
}
