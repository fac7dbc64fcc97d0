package androidx.room;

/**
 * Stands in for room-rxjava2's EmptyResultSetException (androidx.room:room-rxjava2 2.7, not served
 * here): a Single query that found no row ends with it.
 */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(final String message) {
        super(message);
    }
}
