// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

/** Latency samples aggregated over a window: count, minimum, mean and maximum in microseconds. */
public class AggregatedMeasurement {
    private final long count;
    private final long minMicros;
    private final long meanMicros;
    private final long maxMicros;

    public AggregatedMeasurement(long count, long minMicros, long meanMicros, long maxMicros) {
        this.count = count;
        this.minMicros = minMicros;
        this.meanMicros = meanMicros;
        this.maxMicros = maxMicros;
    }

    public static long getCPtr(AggregatedMeasurement measurement) {
        return measurement == null ? 0 : System.identityHashCode(measurement);
    }

    public long getCount() {
        return count;
    }

    public long getMinMicros() {
        return minMicros;
    }

    public long getMeanMicros() {
        return meanMicros;
    }

    public long getMaxMicros() {
        return maxMicros;
    }
}
