// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/** std::map<string, string>. */
public class StringMap {
    private final Map<String, String> map = new LinkedHashMap<>();

    public void put(String key, String value) {
        map.put(key, value);
    }

    public String get(String key) {
        return map.get(key);
    }

    public boolean has_key(String key) {
        return map.containsKey(key);
    }

    public long size() {
        return map.size();
    }

    Map<String, String> asMap() {
        return map;
    }
}
