package com.dranenor.sharedsuite;

/** Throughput statistics of one connection of a stage, as the suite reports them. */
public abstract class ThroughputStats {
    public abstract long getBytes();

    public abstract long getElapsedMicros();

    /** Threads of the stage when these statistics were taken. */
    public abstract int numThreads();

    /** Id of the connection's thread (64-bit). */
    public abstract long threadId();

    public long totalBytesTransferred() {
        return getBytes();
    }

    public long totalElapsedMillis() {
        return getElapsedMicros() / 1000L;
    }

    /**
     * Bytes per second over the elapsed time, 0 before any time has passed.
     */
    public double bandwidth() {
        long micros = getElapsedMicros();
        return micros <= 0 ? 0.0 : getBytes() * 1_000_000.0 / micros;
    }
}
