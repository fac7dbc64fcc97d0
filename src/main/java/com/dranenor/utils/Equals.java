package com.dranenor.utils;

/**
 * Null-safe equality.
 */
public final class Equals {

    private Equals() {
    }

    public static boolean isEquals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
