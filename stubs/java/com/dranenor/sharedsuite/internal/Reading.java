// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

/**
 * A stage reading: bytes moved and the rate (bytes per second) over the elapsed time, or the
 * latency and jitter of the round trips, with the share of the stage done (0 to 1), and the
 * packet-loss pings sent and answered so far; a transfer's reading also carries the latency timed
 * while it runs (its details; null when none was timed).
 */
public class Reading {
    private final StageType stageType;
    private final long bytes;
    private final long bandwidth;
    private final long elapsedMicros;
    private final long latencyMicros;
    private final long jitterMicros;
    private final float percent;
    private final int connections;
    private final DequeThroughputSample samples;
    private volatile int packetLossSent;
    private volatile int packetLossReceived;
    private volatile AggregatedMeasurement latencyDetails;

    public Reading(StageType stageType, long bytes, long bandwidth, long elapsedMicros, long latencyMicros,
                   long jitterMicros, float percent, int connections, DequeThroughputSample samples) {
        this.stageType = stageType;
        this.bytes = bytes;
        this.bandwidth = bandwidth;
        this.elapsedMicros = elapsedMicros;
        this.latencyMicros = latencyMicros;
        this.jitterMicros = jitterMicros;
        this.percent = percent;
        this.connections = connections;
        this.samples = samples;
    }

    public static long getCPtr(Reading reading) {
        return reading == null ? 0 : System.identityHashCode(reading);
    }

    public StageType getStageType() {
        return stageType;
    }

    public long getBytes() {
        return bytes;
    }

    public long getBandwidth() {
        return bandwidth;
    }

    public long getElapsedMicros() {
        return elapsedMicros;
    }

    public long getLatencyMicros() {
        return latencyMicros;
    }

    public long getJitterMicros() {
        return jitterMicros;
    }

    public float getPercent() {
        return percent;
    }

    public int getConnections() {
        return connections;
    }

    public DequeThroughputSample getSamples() {
        return samples;
    }

    public int getPacketLossSent() {
        return packetLossSent;
    }

    public int getPacketLossReceived() {
        return packetLossReceived;
    }

    public AggregatedMeasurement getLatencyDetails() {
        return latencyDetails;
    }

    void setLatencyDetails(AggregatedMeasurement details) {
        latencyDetails = details;
    }

    void setPacketLoss(int sent, int received) {
        packetLossSent = sent;
        packetLossReceived = received;
    }
}
