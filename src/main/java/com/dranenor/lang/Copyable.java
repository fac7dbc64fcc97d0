package com.dranenor.lang;

/**
 * A value that can make an independent copy of itself.
 */
public interface Copyable<T> {
    T copy();
}
