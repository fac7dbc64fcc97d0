// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

/** The clock a suite times its stages with. */
public class SuiteClock {
    private final ThroughputClockType type;
    private final SystemClock clock;

    public SuiteClock(ThroughputClockType type, SystemClock clock) {
        this.type = type;
        this.clock = clock;
    }

    public ThroughputClockType getType() {
        return type;
    }

    public long nowMicros() {
        return type == ThroughputClockType.Clock_Monotonic ? clock.monotonicMicros() : clock.realtimeMicros();
    }
}
