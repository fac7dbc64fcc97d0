// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

/**
 * Latency samples aggregated over a window: count, minimum, mean, maximum, interquartile mean and
 * jitter (mean difference of consecutive samples), all in microseconds.
 */
public class AggregatedMeasurement {
    private final long count;
    private final long minMicros;
    private final long meanMicros;
    private final long maxMicros;
    private final long iqmMicros;
    private final long jitterMicros;

    public AggregatedMeasurement(long count, long minMicros, long meanMicros, long maxMicros,
            long iqmMicros, long jitterMicros) {
        this.count = count;
        this.minMicros = minMicros;
        this.meanMicros = meanMicros;
        this.maxMicros = maxMicros;
        this.iqmMicros = iqmMicros;
        this.jitterMicros = jitterMicros;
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

    public long getIqmMicros() {
        return iqmMicros;
    }

    public long getJitterMicros() {
        return jitterMicros;
    }
}
