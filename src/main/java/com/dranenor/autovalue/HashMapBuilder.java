package com.dranenor.autovalue;

import java.util.HashMap;

/**
 * Builders AutoValue classes use for their HashMap properties: entries are collected in a builder
 * and {@link AsHashMapBuilder#build()} hands out a new HashMap of them.
 */
public final class HashMapBuilder {

    private HashMapBuilder() {
    }

    public static class AsHashMapBuilder<K, V> {
        private final HashMap<K, V> map = new HashMap<>();

        public AsHashMapBuilder<K, V> entry(K key, V value) {
            map.put(key, value);
            return this;
        }

        public HashMap<K, V> build() {
            return new HashMap<>(map);
        }
    }
}
