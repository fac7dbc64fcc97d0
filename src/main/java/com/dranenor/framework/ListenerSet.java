/*
 * Keeps ConfigurationListeners in a set, so a listener added twice is held once and told once for
 * each value.
 */
package com.dranenor.framework;

/**
 * A set of {@link ConfigurationListener}s (each added once), told of a value together.
 */
public class ListenerSet<T> extends ListenerCollection.SetOfListeners<ConfigurationListener<T>> {

    public void add(ConfigurationListener<T> listener) {
        addListener(listener);
    }

    public boolean remove(ConfigurationListener<T> listener) {
        return removeListener(listener);
    }

    public void notifyListeners(T value) {
        // The set from beginIteration must be handed back to endIteration, and finally does that
        // even when a listener throws.
        java.util.Set<ConfigurationListener<T>> listeners = beginIteration();
        try {
            for (ConfigurationListener<T> listener : listeners) {
                listener.onConfigured(value);
            }
        } finally {
            endIteration(listeners);
        }
    }
}
