package com.dranenor.sharedsuite;

/** One latency measurement of a stage: when it was taken and the round trip it measured. */
public abstract class LatencySample {
    /** Microseconds since the stage started. */
    public abstract long getElapsedMicros();

    /** Round trip in microseconds. */
    public abstract long getLatencyMicros();
}
