/*
 * Null-safe equals: two nulls are equal, a single null is not, and otherwise first.equals decides.
 */
package com.dranenor.utils;

public class ObjectEquality
{
    public static boolean areEqual(Object first, Object second)
    {
        if (first == null) {
            return (second == null);
        }
        if (second == null) {
            return false;
        }
        return first.equals(second);
    }
}
