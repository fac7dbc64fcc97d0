package com.dranenor.framework;

/**
 * Supplies a value on demand.
 */
public interface ValueProvider<T> extends Provider<T> {
}
