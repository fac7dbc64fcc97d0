package com.dranenor.sharedsuite;

import java.util.List;

/**
 * One reading of a test stage (latency, download or upload) as the engines report it: progress
 * while the stage runs, and the final values when it completes. Rates are bytes per second, times
 * in microseconds, latency and jitter in microseconds. A client-side reading has no previous
 * reading, samples, message, segments, dynamic-algorithm reading or stage event unless it says so.
 */
public abstract class PingResult {

    /** Which side measured the reading. */
    public enum Protocol {
        Server,
        Client
    }

    /** Which side of the connection a reading describes. */
    public enum Role {
        Server,
        Client
    }

    public abstract long getBytes();

    public abstract long getBytesPerSecond();

    public abstract long getLatency();

    public abstract long getJitter();

    public abstract long getElapsedMicros();

    /** 0 to 1. */
    public abstract float getProgress();

    public abstract long getPacketLoss();

    public abstract short getStatus();

    public abstract int getConnectionCount();

    public abstract int getThreadCount();

    public abstract List<ThroughputSample2> getThroughputSamples();

    public PingResult getPrevious() {
        return null;
    }

    public List<LatencySample> getLatencySamples() {
        return null;
    }

    public String getMessage() {
        return null;
    }

    public List<DownloadSegment> getDownloadSegments() {
        return null;
    }

    public DynamicAlgReading getDynamicAlgReading() {
        return null;
    }

    public StageEvent getStageEvent() {
        return null;
    }

    public Protocol getProtocol() {
        return Protocol.Client;
    }
}
