package com.dranenor.framework;

/**
 * The value of an operation, or why it failed. The same as {@link FailableResult}, under the
 * names these callers use.
 */
public class ValueOrFailure<T> extends FailableResult<T> {

    protected ValueOrFailure(boolean ok, T value, Throwable failure) {
        super(ok, value, failure);
    }

    public static <T> ValueOrFailure<T> createOk(T value) {
        return new ValueOrFailure<>(true, value, null);
    }

    public static <T> ValueOrFailure<T> createFail(Throwable failure) {
        return new ValueOrFailure<>(false, null, failure);
    }

    /** The failure of a platform method this release does not have. */
    public static <T> ValueOrFailure<T> createNoSuchMethod() {
        return createFail(new NoSuchMethodException());
    }
}
