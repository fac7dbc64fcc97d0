/*
 * Finds fields, methods and constructors by name through Java reflection and runs them, turning
 * the exceptions reflection throws into FailableResult failures. Field and method lookups start at
 * the target's runtime class and climb getSuperclass() up to Object, so private and inherited
 * members are found, and setAccessible(true) is applied before use. The field and method entry
 * points resolve the member first and hand a failed lookup's cause straight back; only then do
 * they read, write or invoke. The varargs forms derive parameter types from the arguments' runtime
 * classes, and the class keeps no state between calls.
 */
package com.dranenor.androidcompat;

import com.dranenor.framework.FailableResult;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReflectiveInvoker {

    /**
     * The search begins at target.getClass(), so a null target throws NullPointerException rather
     * than returning a failure. A method that a subclass overrides is found in that subclass
     * first.
     */
    static public <T> FailableResult<T> invokeMethod(Object target,
                                                     Class<T> valueType,
                                                     String method,
                                                     Class<?>[] paramTypes,
                                                     Object[] paramValues) {
        final Class<?> targetClass = target.getClass();
        FailableResult<Method> found = findMethod(targetClass, method, paramTypes);
        // The cause passes on unchanged, usually the NoSuchMethodException raised at Object, the
        // last class tried.
        if (!found.isOk()) {
            return FailableResult.failure(found.getFailure());
        }
        return invokeResolved(target, valueType, found.getValue(), paramValues);
    }

    /**
     * Parameter types come from the arguments' runtime classes, so an argument 5 is looked up as
     * Integer, and only a method declared with Integer, not int, in that position matches. With no
     * arguments, the empty type array selects the no-argument overload.
     */
    @SuppressWarnings("unused")
    static public <T> FailableResult<T> invokeMethodVarargs(final Object target,
                                                            final Class<T> returnType,
                                                            final String method,
                                                            final Object... paramValues) {
        return invokeMethod(target, returnType, method, typesOf(paramValues), paramValues);
    }

    static private <T> FailableResult<T> invokeResolved(final Object target,
                                                        final Class<T> returnType,
                                                        final Method resolved,
                                                        final Object[] paramValues) {
        try {
            // Method.invoke boxes a primitive return, so an int result casts cleanly with
            // Integer.class, and a null return passes the cast as null. An exception thrown inside
            // the called method arrives wrapped in InvocationTargetException. Other exceptions,
            // such as IllegalArgumentException for arguments that do not fit, are not caught here
            // and reach the caller.
            return FailableResult.success2(returnType.cast(resolved.invoke(target, paramValues)));
        } catch (IllegalAccessException ex) {
            return FailableResult.failure(ex);
        } catch (InvocationTargetException ex) {
            return FailableResult.failure(ex);
        } catch (ClassCastException ex) {
            return FailableResult.failure(ex);
        }
    }

    static public <T> FailableResult<T> invokeStaticMethod(final Class<?> targetClass,
                                                           final Class<T> valueType,
                                                           final String method,
                                                           final Class<?>[] paramTypes,
                                                           final Object[] paramValues) {
        FailableResult<Method> found = findMethod(targetClass, method, paramTypes);
        if (!found.isOk()) {
            return FailableResult.failure(found.getFailure());
        }
        // A null receiver is how Method.invoke calls a static method.
        return invokeResolved(null, valueType, found.getValue(), paramValues);
    }

    @SuppressWarnings("unused")
    static public <T> FailableResult<T> invokeStaticMethodVarargs(final Class<?> targetClass,
                                                                  final Class<T> returnType,
                                                                  final String method,
                                                                  final Object... paramValues) {
        // Parameter types are derived as in invokeMethodVarargs, so boxed classes are searched in
        // place of primitive parameters.
        return invokeStaticMethod(targetClass, returnType, method, typesOf(paramValues), paramValues);
    }

    static private Class<?>[] typesOf(Object... paramValues) {
        // A null element throws NullPointerException because it has no runtime class to read;
        // ("a", 3) gives {String.class, Integer.class}.
        Class<?>[] paramTypes = new Class<?>[paramValues.length];
        for (int i = 0; i < paramValues.length; i++) {
            paramTypes[i] = paramValues[i].getClass();
        }
        return paramTypes;
    }


    static private FailableResult<Field> findField(final Class<?> elementClass,
                                                   final String name) {
        try {
            // getDeclaredField sees only fields of this exact class, at any visibility, so the
            // search climbs one class per call. The first match wins, which means a subclass field
            // hides a superclass field of the same name.
            Field field = elementClass.getDeclaredField(name);
            field.setAccessible(true);
            return FailableResult.success2(field);
        } catch (NoSuchFieldException ex) {
            if (Object.class.equals(elementClass)) {
                // We've searched all the parent classes without a find
                return FailableResult.failure(ex);
            } else {
                // We can search parent classes
                return findField(elementClass.getSuperclass(), name);
            }
        } catch (Exception ex) {
            // Any other error, such as a SecurityException, ends the search at once instead of
            // trying the parent class.
            return FailableResult.failure(ex);
        }

    }

    static private FailableResult<Method> findMethod(final Class<?> elementClass,
                                                     final String name,
                                                     final Class<?>[] paramTypes) {
        try {
            // Parameter types must match the declaration exactly, with no widening or boxing; a
            // lookup with Integer.class does not find m(int).
            Method method = elementClass.getDeclaredMethod(name, paramTypes);
            method.setAccessible(true);
            return FailableResult.success2(method);
        } catch (NoSuchMethodException ex) {
            if (Object.class.equals(elementClass)) {
                // We've searched all the parent classes without a find
                return FailableResult.failure(ex);
            } else {
                // We can search parent classes
                return findMethod(elementClass.getSuperclass(), name, paramTypes);
            }
        } catch (Exception ex) {
            return FailableResult.failure(ex);
        }
    }

    /**
     * The field is resolved from the runtime class, so a field that only a subclass of the
     * declared type has is still found.
     */
    static public <T> FailableResult<T> getFieldValue(Object target, Class<T> valueType, String fieldName) {
        final Class<?> targetClass = target.getClass();
        FailableResult<Field> found = findField(targetClass, fieldName);
        if (!found.isOk()) {
            return FailableResult.failure(found.getFailure());
        }
        return readField(target, valueType, found.getValue());
    }

    static public <T> FailableResult<T> readField(final Object element,
                                                  final Class<T> valueType,
                                                  final Field field) {
        try {
            // findField already made the field accessible; this covers a Field that a caller
            // passes in directly.
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            // Field.get boxes primitive values, so an int field reads with Integer.class. Any
            // exception, including a failed cast, becomes a failure result.
            return FailableResult.success2(valueType.cast(field.get(element)));
        } catch (Exception ex) {
            return FailableResult.failure(ex);
        }
    }

    static public <T> FailableResult<T> newInstanceVarargs(final Class<T> classToInstantiate, final Object... params) {
        List<Class<?>> types = new ArrayList<>();
        for (Object p : params) {
            // A null parameter throws NullPointerException here, before any lookup, because its
            // class cannot be read.
            types.add(p.getClass());
        }
        return newInstance2(classToInstantiate, types, Arrays.asList(params));
    }

    static public <T> FailableResult<T> newInstance2(final Class<T> classToInstantiate,
                                                     final List<Class<?>> params,
                                                     final List<Object> values) {

        try {
            // params and values are parallel lists that must be the same length, with one type per
            // value in constructor order.
            Class<?>[] paramsArray = params.toArray(new Class<?>[0]);
            Object[] valuesArray = values.toArray(new Object[0]);
            // getConstructor searches only this class's public constructors, with no superclass
            // walk and no setAccessible, unlike findMethod.
            Constructor<T> ct = classToInstantiate.getConstructor(paramsArray);
            // An IllegalArgumentException from newInstance, raised when values do not fit the
            // types, is not among the caught exceptions.
            return FailableResult.success2(ct.newInstance(valuesArray));
        } catch (InstantiationException ex) {
            return FailableResult.failure(ex);
        } catch (IllegalAccessException ex) {
            return FailableResult.failure(ex);
        } catch (NoSuchMethodException ex) {
            return FailableResult.failure(ex);
        } catch (InvocationTargetException ex) {
            return FailableResult.failure(ex);
        }
    }

    @SuppressWarnings("UnusedReturnValue")
    public static <T> FailableResult<Void> setFieldValue(final Object target,
                                                             final String fieldName,
                                                             final T fieldValue) {
        final Class<?> targetClass = target.getClass();
        FailableResult<Field> found = findField(targetClass, fieldName);
        if (!found.isOk()) {
            return FailableResult.failure(found.getFailure());
        }
        try {
            // Field.set unboxes for primitive fields, so Integer 7 can go into an int field; a
            // value of the wrong type raises an exception that is caught below.
            found.getValue().set(target, fieldValue);
            // The success carries null because Void has no value.
            return FailableResult.success2(null);
        } catch (Exception ex) {
            return FailableResult.failure(ex);
        }
    }
}
