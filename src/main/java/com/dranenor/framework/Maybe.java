package com.dranenor.framework;

/**
 Represents an optional value that may or may not be specified.
 This class is similar to {@code java.util.Optional<T>}. This allows including the use
 of it on Android API < 24.
 */
public class Maybe<T> {

    @VisibleForTesting
    Maybe(T value) {
        this.value = value;
    }

    /**
     Creates an instance with the given value. Value can be {@code null}.
     */
    public static <T> Maybe<T> of(T value) {
        return new Maybe<>(value);
    }

    /**
     Creates an instance with no specified value.
     */
    public static <T> Maybe<T> empty() {
        return new Maybe<>(null);
    }

    /**
     Creates an instance with the given value. Value cannot be {@code null}.
     */
    public static <T> Maybe<T> ofNonNull(T value) {
        // Throws NullPointerException for a null value.
        value.getClass(); // Throw a null pointer exception
        return new Maybe<>(value);
    }

    protected final T value;

    public T get() {
        // Throws NullPointerException when empty. Use isPresent() or getOrNull() instead.
        value.getClass();

        return value;
    }

    public T getOrNull() {
        return value;

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Maybe<?> maybe = (Maybe<?>) o;

        // Two empty instances are equal. The exact class must match.
        return value != null ? value.equals(maybe.value) : maybe.value == null;
    }

    public boolean isPresent() {
        return value != null;
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Optional{" +
                "mValue=" + value +
                '}';
    }
}
