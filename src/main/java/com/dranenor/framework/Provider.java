package com.dranenor.framework;

/**
 * Supplies a value each time {@link #get()} is called. Also a {@code javax.inject.Provider}, so it
 * can be handed to code that takes one.
 */
public interface Provider<T> extends javax.inject.Provider<T> {
    @Override
    T get();
}
