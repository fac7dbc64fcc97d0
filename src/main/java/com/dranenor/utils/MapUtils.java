package com.dranenor.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Small map helpers.
 */
public final class MapUtils {

    private MapUtils() {
    }

    /**
     * A map of the given keys and values, alternating (key1, value1, key2, value2, ...), in that
     * order. Keys are strings.
     */
    @SuppressWarnings("unchecked")
    public static <V> Map<String, V> mapOf(Object... keysAndValues) {
        if (keysAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Keys and values must come in pairs");
        }
        Map<String, V> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], (V) keysAndValues[i + 1]);
        }
        return map;
    }

    public static <V> Map<String, V> toMap(Object... keysAndValues) {
        return mapOf(keysAndValues);
    }

    public static <V> Map<String, V> of(Object... keysAndValues) {
        return mapOf(keysAndValues);
    }

    /** A mutable copy, or null for null. */
    public static <K, V> Map<K, V> copyOf(Map<K, V> map) {
        return map == null ? null : new HashMap<>(map);
    }

    /** A mutable copy of a list, or null for null. */
    public static <T> List<T> copyOf(List<T> list) {
        return list == null ? null : new ArrayList<>(list);
    }

    /** The iterator's remaining items, once, as an Iterable (for for-each loops). */
    public static <T> Iterable<T> toIterable(final Iterator<T> iterator) {
        return () -> iterator;
    }

    public static <K, V> Map<K, V> emptyIfNull(Map<K, V> map) {
        return map == null ? Collections.<K, V>emptyMap() : map;
    }
}
