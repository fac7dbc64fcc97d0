/*
 * Immutable holder for a value that is either pending or resolved, where a resolved value may
 * still be null. resolve() returns a new resolved instance instead of changing this one. Equality
 * covers both the resolved flag and the value.
 */
package com.dranenor.framework;

import com.dranenor.utils.ObjectEquality;

public class Deferred<T> {

    private final boolean resolved;
    private final T value;

    /**
     * A pending instance must carry null, so a pending instance and one resolved with null differ
     * only by the flag.
     */
    protected Deferred(boolean resolved, T value) {
        if (!resolved && value != null) {
            throw new IllegalArgumentException("Value not allowed when pending");
        }
        this.resolved = resolved;
        this.value = value;
    }

    public static <T> Deferred<T> pending() {
        return new Deferred(false, null);
    }

    public static <T> Deferred<T> resolved(T value) {
        return new Deferred(true, value);
    }

    public T getValue() {
        return value;
    }

    public boolean isResolved() {
        return resolved;
    }

    /**
     * Returns false whenever pending, even if both values are null. Otherwise it compares the
     * values with ObjectEquality.areEqual.
     */
    public boolean isResolvedWith(T value) {
        return resolved && ObjectEquality.areEqual(this.value, value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Deferred<?> deferred = (Deferred<?>) o;

        if (isResolved() != deferred.isResolved()) return false;
        return getValue() != null ? getValue().equals(deferred.getValue()) : deferred.getValue() == null;
    }

    /**
     Returns true if {@link #isResolved()} and {@code value != null}
     */
    public boolean hasValue() {
        return resolved && value != null;
    }

    /**
     * Throws if already resolved. Callers must use the returned instance, since this one stays
     * pending.
     */
    public Deferred<T> resolve(T value) {
        if (resolved) {
            throw new IllegalStateException("Already resolved");
        }

        return resolved(value);
    }

    @Override
    public int hashCode() {
        int result = (isResolved() ? 1 : 0);
        result = 31 * result + (getValue() != null ? getValue().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "{" +
                "isResolved=" + resolved +
                ", value=" + value +
                '}';
    }
}
