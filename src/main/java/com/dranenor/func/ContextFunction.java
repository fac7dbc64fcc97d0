package com.dranenor.func;

/**
 * A function from a context value of type {@code C} to a result of type {@code R}.
 */
public interface ContextFunction<R, C> {
    R apply(C context);
}
