package com.dranenor.framework;

/**
 * Told when the thing it listens to is configured (loaded, done, changed), with that thing or its
 * value.
 */
public interface ConfigurationListener<T> {
    void onConfigured(T value);
}
