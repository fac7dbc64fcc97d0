package com.dranenor.func;

/**
 * A function of three arguments: {@code R exec(A, B, C)}.
 */
public interface FArg3<R, A, B, C> {
    R exec(A a, B b, C c);
}
