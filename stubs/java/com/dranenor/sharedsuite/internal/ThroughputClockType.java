// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

/** Which clock throughput is timed with. */
public enum ThroughputClockType {
    Clock_Monotonic,
    Clock_Realtime
}
