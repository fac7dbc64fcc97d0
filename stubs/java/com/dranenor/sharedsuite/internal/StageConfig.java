// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

/**
 * One stage of a suite: its type, how many connections, how long (microseconds), how many
 * latency samples, the latency reduction, and the connection strategies (as the serialized suite
 * gives them).
 */
public class StageConfig {
    private final StageType type;
    private int connections = 1;
    private long durationMicros = 10_000_000L;
    private int samples = 10;
    private LatencyMethod latencyMethod = LatencyMethod.LatencyMethodMin;
    private String connectionStrategies = "";

    public StageConfig(StageType type) {
        this.type = type;
    }

    public StageType getType() {
        return type;
    }

    public int getConnections() {
        return connections;
    }

    public void setConnections(int connections) {
        this.connections = Math.max(1, connections);
    }

    public long getDurationMicros() {
        return durationMicros;
    }

    public void setDurationMicros(long durationMicros) {
        this.durationMicros = durationMicros;
    }

    public int getSamples() {
        return samples;
    }

    public void setSamples(int samples) {
        this.samples = Math.max(1, samples);
    }

    public LatencyMethod getLatencyMethod() {
        return latencyMethod;
    }

    public void setLatencyMethod(LatencyMethod latencyMethod) {
        this.latencyMethod = latencyMethod;
    }

    public String getConnectionStrategies() {
        return connectionStrategies;
    }

    public void setConnectionStrategies(String connectionStrategies) {
        this.connectionStrategies = connectionStrategies == null ? "" : connectionStrategies;
    }
}
