package com.dranenor.func;

/**
 * A function of one argument: {@code R exec(A)}.
 */
public interface FArg1<R, A> {
    R exec(A arg);
}
