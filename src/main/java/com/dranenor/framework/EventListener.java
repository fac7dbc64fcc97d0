package com.dranenor.framework;

/**
 * Told of an event with its value.
 */
public interface EventListener<T> {
    void onEvent(T value);
}
