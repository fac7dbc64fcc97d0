/*
 * Class checks: boxed and primitive boolean both count as boolean, and any Enum subclass counts as
 * an enum.
 */
package com.dranenor.utils;

public class TypeUtils {

    public static boolean isBooleanClass(Class<?> clazz)
    {
        return (Boolean.class.equals(clazz) || boolean.class.equals(clazz));
    }

    public static boolean isEnumClass(Class<?> clazz) {
        return Enum.class.isAssignableFrom(clazz);
    }
}
