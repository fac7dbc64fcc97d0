package com.dranenor.sharedsuite;

/** Throughput statistics of one connection of a stage, as the suite reports them. */
public abstract class ThroughputStats {
    public abstract long getBytes();

    public abstract long getElapsedMicros();
}
