package com.dranenor.lang;

/**
 * A value that can make an independent duplicate of itself.
 */
public interface Duplicable<T> {
    T duplicate();
}
