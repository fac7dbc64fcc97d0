package com.dranenor.sharedsuite;

/**
 * Latency samples aggregated over a window (loaded latency): how many, and the minimum, mean,
 * maximum, interquartile mean and jitter in microseconds; the *Rtt and jitter views give
 * milliseconds.
 */
public final class AggregatedMeasurement {

    /** When the samples were taken. */
    public enum Type {
        Idle,
        Download,
        Upload
    }

    private final long count;
    private final long minMicros;
    private final long meanMicros;
    private final long maxMicros;
    private final long iqmMicros;
    private final long jitterMicros;

    private AggregatedMeasurement(long count, long minMicros, long meanMicros, long maxMicros,
            long iqmMicros, long jitterMicros) {
        this.count = count;
        this.minMicros = minMicros;
        this.meanMicros = meanMicros;
        this.maxMicros = maxMicros;
        this.iqmMicros = iqmMicros;
        this.jitterMicros = jitterMicros;
    }

    static Type create(com.dranenor.sharedsuite.internal.Type type) {
        if (type == null) {
            throw new IllegalArgumentException("no sample type");
        }
        switch (type) {
            case Idle:
                return Type.Idle;
            case Download:
                return Type.Download;
            case Upload:
                return Type.Upload;
            default:
                throw new IllegalArgumentException("unknown sample type " + type);
        }
    }

    static AggregatedMeasurement create(com.dranenor.sharedsuite.internal.AggregatedMeasurement m) {
        if (m == null) {
            throw new IllegalArgumentException("no measurement");
        }
        return new AggregatedMeasurement(m.getCount(), m.getMinMicros(), m.getMeanMicros(), m.getMaxMicros(),
                m.getIqmMicros(), m.getJitterMicros());
    }

    /** True when at least one sample went into it. */
    public boolean valid() {
        return count > 0;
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

    /** Interquartile mean round trip, in milliseconds. */
    public double iqmRtt() {
        return iqmMicros / 1000.0;
    }

    public double minRtt() {
        return minMicros / 1000.0;
    }

    public double maxRtt() {
        return maxMicros / 1000.0;
    }

    /** Mean difference of consecutive samples, in milliseconds. */
    public double jitter() {
        return jitterMicros / 1000.0;
    }
}
