// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

/**
 * A handle on one connection strategy of the native suite, as ConnectionStrategyMap stores it per
 * scope. The replacement runs every stage with its plain connection count (StageConfig keeps the
 * strategies only as text), so this is a handle only (0 for none).
 */
public class ConnectionStrategyConfig {
    private final long swigCPtr;

    protected ConnectionStrategyConfig(long cPtr, boolean cMemoryOwn) {
        swigCPtr = cPtr;
    }

    protected static long getCPtr(ConnectionStrategyConfig obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }

    /**
     * The scopes a strategy applies to. The native enum's constants are named nowhere in the app,
     * so none is defined: a native value maps to no scope.
     */
    public enum Scope {
        ;

        public final int swigValue() {
            return ordinal();
        }

        public static Scope swigToEnum(int swigValue) {
            Scope[] values = values();
            if (swigValue >= 0 && swigValue < values.length) {
                return values[swigValue];
            }
            throw new IllegalArgumentException("No enum " + Scope.class + " with value " + swigValue);
        }
    }
}
