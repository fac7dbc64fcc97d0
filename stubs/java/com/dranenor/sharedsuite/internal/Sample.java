// Stands in for the native suite's SWIG proxy Sample (one throughput sample); the native library
// is replaced by plain Java in this package.
package com.dranenor.sharedsuite.internal;

/** One throughput sample: microseconds since the stage started and bytes moved by then. */
public class Sample {
    private final long elapsed;
    private final long received;

    public Sample(long elapsed, long received) {
        this.elapsed = elapsed;
        this.received = received;
    }

    public long getElapsed() {
        return elapsed;
    }

    public long getReceived() {
        return received;
    }
}
