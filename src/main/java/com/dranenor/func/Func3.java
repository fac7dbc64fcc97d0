package com.dranenor.func;

/**
 * A function of three arguments: {@code R apply(A, B, C)}.
 */
public interface Func3<R, A, B, C> {
    R apply(A a, B b, C c);
}
