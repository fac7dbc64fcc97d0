// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

/**
 * A handle on a deque of connection statistics (the slices of DequeConnectionStatsPtr, and what it
 * is built from or swapped with); the JNI replacement keeps the elements under the handle.
 */
public class DequeConnectionStats {
    private final long swigCPtr;

    protected DequeConnectionStats(long cPtr, boolean cMemoryOwn) {
        swigCPtr = cPtr;
    }

    protected static long getCPtr(DequeConnectionStats obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }
}
