package com.dranenor.framework;

/**
 * Supplies the current value of something that may change over time (a configuration, a service).
 */
public interface O2Provider<T> extends Provider<T> {
}
