package com.dranenor.framework;

/**
 Represents either a success or failure result of an operation that returns a {@link T}.
 This differs from {@link Maybe} in that there is distinction between success and failure.
 */
public class Result2<T> {
    protected final boolean isOk;
    protected final T value;

    /**
     * A failure never carries a value. A success may still hold null.
     */
    protected Result2(boolean ok, T value) {
        if (!ok && value != null) {
            throw new IllegalArgumentException("Value not allowed for failure");
        }
        this.isOk = ok;
        this.value = value;
    }

    public static <T> Result2<T> failure() {
        return new Result2(false, null);
    }

    public static <T> Result2<T> success(T value) {
        return new Result2(true, value);
    }

    /**
     The raw value held.
     */
    public T getValue() {
        return value;
    }

    /**
     * The held value, or null for a failure.
     */
    public T orNull() {
        return isOk() ? getValue() : null;
    }

    /**
     * Same as orNull: the held value, or null for a failure.
     */
    public T value() {
        return orNull();
    }

    /**
     * Whenever isOk is true the held value is returned, even if it is null.
     */
    public T valueOr(T alternate) {
        return isOk() ? getValue() : alternate;
    }

    /**
     * Unlike valueOr, this also falls back to alternate for a success that holds null.
     */
    public T valueOrElse(T alternate) {
        return hasValue() ? getValue() : alternate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so a subclass such as FailableResult is never equal to a plain
        // Result2.
        if (o == null || getClass() != o.getClass()) return false;

        Result2<?> result2 = (Result2<?>) o;

        if (isOk != result2.isOk) return false;
        return value != null ? value.equals(result2.value) : result2.value == null;
    }

    /**
     True if an associated success result is associated.
     */
    public boolean isOk() {
        return isOk;
    }

    /**
     Returns true if success and value is non-null
     */
    public boolean hasValue() {
        return isOk && value != null;
    }

    @Override
    public int hashCode() {
        int result = (isOk ? 1 : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "{" +
                "isOk=" + isOk +
                ", value=" + value +
                '}';
    }
}
