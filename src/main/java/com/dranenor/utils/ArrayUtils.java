/*
 * Treats a null array and a zero-length array alike as empty.
 */
package com.dranenor.utils;

public class ArrayUtils {
    public static <T> boolean isNullOrEmpty(T[] array){
        return array == null || array.length == 0;
    }
}
