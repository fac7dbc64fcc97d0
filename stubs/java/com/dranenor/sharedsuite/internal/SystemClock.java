// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

/** The platform clocks, in microseconds. */
public class SystemClock {
    public long monotonicMicros() {
        return System.nanoTime() / 1000L;
    }

    public long realtimeMicros() {
        return System.currentTimeMillis() * 1000L;
    }
}
