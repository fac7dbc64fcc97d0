package com.dranenor.framework;

/**
 * Told the result of something asked for.
 */
public interface Callback<T> {
    void onResult(T result);
}
