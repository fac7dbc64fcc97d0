// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

/**
 * A handle on one connection's statistics of the native suite. The replacement measures without
 * per-connection statistics, so it is a handle only (0 for none): the deque of them,
 * DequeConnectionStatsPtr, stores and hands back these handles.
 */
public class ConnectionStats {
    private final long swigCPtr;

    protected ConnectionStats(long cPtr, boolean cMemoryOwn) {
        swigCPtr = cPtr;
    }

    protected static long getCPtr(ConnectionStats obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }
}
