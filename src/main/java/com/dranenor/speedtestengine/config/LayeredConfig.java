/*
 * Stores config values by string key in a private copy of the given map. Any key missing there is
 * looked up in the parent chain: find walks up until some layer holds the key and returns null if
 * the chain runs out.
 */
package com.dranenor.speedtestengine.config;

import java.util.HashMap;
import java.util.Map;

public abstract class LayeredConfig<T extends LayeredConfig<T>> {

    private final LayeredConfig<T> parent;
    private final Map<String, Object> values;

    protected LayeredConfig(LayeredConfig<T> parent) {
        this(parent, null);
    }

    protected Object find(String field) {
        if (field == null) {
            return null;
        } else if (hasOwnValue(field)) {
            return this.values.get(field);
        } else {
            return this.parent == null ? null : this.parent.find(field);
        }
    }

    protected boolean hasOwnValue(String field) {
        return field != null && this.values.containsKey(field);
    }

    /**
     * A null value removes the key, so find falls through to the parent; null is never stored as
     * an own value.
     */
    protected void putValue(String field, Object value) {
        if (value != null) {
            this.values.put(field, value);
        } else {
            this.values.remove(field);
        }

    }

    protected LayeredConfig(LayeredConfig<T> parent, Map<String, Object> values) {
        this.parent = parent;
        this.values = values == null ? new HashMap<>() : new HashMap<>(values);
    }

}
