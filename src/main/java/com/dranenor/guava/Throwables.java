package com.dranenor.guava;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Throwables
{
	private Throwables() {}
	
	/**
	 * Throws a NullPointerException with no message on null; otherwise returns its argument
	 * unchanged.
	 */
	public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

	/**
	 * Returns a {@link List} containing the causal chain of {@link Throwable}s
	 * that led to the given {@code throwable}.
	 */
	public static List<Throwable> getCausalChain(Throwable throwable) {
		checkNotNull(throwable);

		// The order runs outward: the given throwable comes first and its root cause last. The
		// list holds at least one element.
		List<Throwable> causes = new ArrayList<>(4);
		while (throwable != null) {
			causes.add(throwable);
			throwable = throwable.getCause();
		}
		return Collections.unmodifiableList(causes);
	}

	/**
	 * Returns the innermost cause of {@code throwable}. The first throwable in a
	 * chain provides context from when the error or exception was initially
	 * detected. Example usage:
	 * 
	 * <pre>
	 * assertEquals(&quot;Unable to assign a customer id&quot;,
	 * 		Throwables.getRootCause(e).getMessage());
	 * </pre>
	 */
	public static Throwable getRootCause(Throwable throwable) {
		// A throwable with no cause is its own root. A null argument throws NullPointerException
		// here.
		Throwable cause;
		while ((cause = throwable.getCause()) != null) {
			throwable = cause;
		}
		return throwable;
	}

	/**
	 * Returns a string containing the result of {@link Throwable#toString()
	 * toString()}, followed by the full, recursive stack trace of
	 * {@code throwable}. Note that you probably should not be parsing the
	 * resulting string; if you need programmatic access to the stack frames,
	 * you can call {@link Throwable#getStackTrace()}.
	 */
	public static String getStackTraceAsString(Throwable throwable) {
		StringWriter stringWriter = new StringWriter();
		throwable.printStackTrace(new PrintWriter(stringWriter));
		return stringWriter.toString();
	}

	/**
	 * Propagates {@code throwable} as-is if it is a {@link RuntimeException} or
	 * {@link Error}, or else as a last resort, wraps it in a RuntimeException
	 * and then propagates.
	 * <p>
	 * if you might need to propagate it even if it is not a RuntimeException or
	 * Error, consider using {@link #propagateIfPossible(Throwable,Class)}
	 */
	public static RuntimeException propagate(Throwable throwable) {
		// Errors and RuntimeExceptions leave here unchanged. Only checked throwables reach the
		// wrapping below.
		propagateIfPossible(checkNotNull(throwable));
		// Never returns normally. The return type lets callers write "throw propagate(e)" so the
		// compiler sees the branch end.
		throw new RuntimeException(throwable);
	}

	/**
	 * Propagates {@code throwable} exactly as-is, if and only if it is an
	 * instance of {@code declaredType}, or does nothing otherwise.
	 * 
	 * @param declaredType
	 *            is a type that the caller asserts the {@code throwable} is
	 *            declared to be an instance of.
	 * 
	 *            For example, in a {@code catch} block for
	 *            {@link PrivilegedActionException}, {@code if (throwable
	 *            instanceof IOException)} is false because the exception has
	 *            been wrapped, but in this case {@code cause} must be a
	 *            {@code checked exception} (otherwise it would have been
	 *            thrown from {@code run()}), so
	 *            {@code propagateIfPossible(throwable, IOException.class)}
	 *            rethrows the cause exactly as if it is an IOException.
	 *            Similarly, when {@link Future#get()} is declared to throw
	 *            {@code ExecutionException}, but it is known that its cause was
	 *            of a checked exception type, then the caller can
	 *            {@code propagateIfPossible(throwable.getCause(), CheckedExceptionType.class)}
	 *            to propagate it rather than wrap it.
	 * 
	 */
	public static <X extends Throwable> void propagateIfInstanceOf(
			Throwable throwable, Class<X> declaredType) throws X {
		// A null throwable is ignored, never rethrown.
		if (throwable != null && declaredType.isInstance(throwable)) {
			throw declaredType.cast(throwable);
		}
	}

	/**
	 * Propagates {@code throwable} exactly as-is, if and only if it is an
	 * instance of {@link Error}, {@link RuntimeException}, or does nothing
	 * otherwise.
	 */
	public static void propagateIfPossible(Throwable throwable) {
		propagateIfInstanceOf(throwable, Error.class);
		propagateIfInstanceOf(throwable, RuntimeException.class);
	}

	/**
	 * Propagates {@code throwable} exactly as-is, if and only if it is an
	 * instance of {@link Error}, {@link RuntimeException} or
	 * {@code declaredType}, or does nothing otherwise.
	 */
	public static <X extends Throwable> void propagateIfPossible(
			Throwable throwable, Class<X> declaredType) throws X {
		// The caller's type is tried before Error and RuntimeException. Each match rethrows the
		// same object, so the order does not change what is thrown.
		propagateIfInstanceOf(throwable, declaredType);
		propagateIfPossible(throwable);
	}

	/**
	 * Propagates {@code throwable} exactly as-is, if and only if it is an
	 * instance of {@link Error}, {@link RuntimeException}, {@code declaredType1}, or
	 * {@code declaredType2}, or does nothing otherwise.
	 */
	public static <X1 extends Throwable, X2 extends Throwable> void propagateIfPossible(
			Throwable throwable, Class<X1> declaredType1, Class<X2> declaredType2)
			throws X1, X2 {
		// Only the second type is null-checked up front.
		checkNotNull(declaredType2);
		propagateIfInstanceOf(throwable, declaredType1);
		propagateIfPossible(throwable, declaredType2);
	}
}
