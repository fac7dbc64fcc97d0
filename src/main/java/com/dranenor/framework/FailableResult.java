package com.dranenor.framework;

/**
 Extends the a "maybe" {@link Result2} value by including an indication of what the failure was
 in the case of failure. See {@link Result2} for a more detailed description.
 */
public class FailableResult<T> extends Result2<T> {
    private final Throwable failure;

    protected FailableResult(boolean ok, T value, Throwable failure) {
        super(ok, value);

        // Success excludes a failure. Failure requires one, and Result2 has already rejected a
        // value.
        if (ok && failure != null) {
            throw new IllegalArgumentException("Exception given in ok case");
        }

        if (!ok && failure == null) {
            throw new IllegalArgumentException("Exception missing in fail case");
        }

        this.failure = failure;
    }

    public static <T> FailableResult<T> failure(Throwable failure) {
        return new FailableResult(false, null, failure);
    }

    /**
     * Failure carrying a new NoSuchMethodException.
     */
    public static <T> FailableResult<T> missingMethodFailure() {
        return failure(new NoSuchMethodException());
    }

    public static <T> FailableResult<T> success2(T value) {
        return new FailableResult(true, value, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        FailableResult<?> result = (FailableResult<?>) o;

        // The failures are compared with their own equals, which for throwables is usually
        // identity.
        return failure != null ? failure.equals(result.failure) : result.failure == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (failure != null ? failure.hashCode() : 0);
        return result;
    }

    /**
     Returns the {@link Exception} that was the cause for the failure.

     @return the exception. Can be {@code null}. You should check {@link #isOk()} first to determine
     if the method result was a success.
     */
    public Throwable getFailure() {
        // Non-null exactly when isOk() is false.
        return failure;
    }

    @Override
    public String toString() {
        return "{" +
                "isOk=" + isOk +
                ", value=" + value +
                ", failure=" + failure +
                '}';
    }
}
