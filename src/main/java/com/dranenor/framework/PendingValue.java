/*
 * Tells "not known yet" apart from a known value that may itself be null. Every pending instance
 * is one shared object, and a new object is made for each resolved value.
 */
package com.dranenor.framework;

/**
 * A value that is either still pending or resolved (possibly to null).
 */
public final class PendingValue<T> {

    private static final PendingValue<Object> PENDING = new PendingValue<>(false, null);

    private final boolean resolved;
    private final T value;

    private PendingValue(boolean resolved, T value) {
        this.resolved = resolved;
        this.value = value;
    }

    /**
     * The cast is unchecked, but the shared pending object holds no T that a caller could read.
     */
    @SuppressWarnings("unchecked")
    public static <T> PendingValue<T> createPending() {
        return (PendingValue<T>) PENDING;
    }

    public static <T> PendingValue<T> createResolved(T value) {
        return new PendingValue<>(true, value);
    }

    public boolean isPending() {
        return !resolved;
    }

    public boolean isResolved() {
        return resolved;
    }

    /** The resolved value; throws while pending. */
    public T getValue() {
        // Checking resolved rather than value means createResolved(null) returns null here, while
        // a pending value throws.
        if (!resolved) {
            throw new IllegalStateException("Value is pending");
        }
        return value;
    }
}
