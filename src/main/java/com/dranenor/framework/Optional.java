package com.dranenor.framework;

/**
 * A value that may be absent, for streams that cannot carry null (an RxJava 2 Single cannot
 * emit null). The same as {@link Maybe}, under the names these callers use.
 */
public class Optional<T> extends Maybe<T> {

    private static final Optional<Object> EMPTY = new Optional<>(null);

    protected Optional(T value) {
        super(value);
    }

    /** Holds {@code value}, or nothing when it is null. */
    public static <T> Optional<T> create(T value) {
        return value == null ? Optional.<T>createEmpty() : new Optional<>(value);
    }

    /** Holds {@code value}, which must not be null. */
    public static <T> Optional<T> createSet(T value) {
        if (value == null) {
            throw new NullPointerException("createSet needs a value");
        }
        return new Optional<>(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> createEmpty() {
        return (Optional<T>) EMPTY;
    }

    public static <T> Optional<T> of(T value) {
        return create(value);
    }

    public static <T> Optional<T> empty() {
        return createEmpty();
    }

    public boolean isSet() {
        return isPresent();
    }

    /** The value; throws NullPointerException when there is none. */
    public T getValue() {
        return get();
    }

    public T getValueOrNull() {
        return getOrNull();
    }
}
