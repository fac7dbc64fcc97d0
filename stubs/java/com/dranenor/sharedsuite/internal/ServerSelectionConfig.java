// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

/**
 * How a server selection pings: the latency reduction, round trips per server, how many servers
 * are pinged at once, and at most how many servers are pinged.
 */
public class ServerSelectionConfig {
    private final LatencyMethod method;
    private final int samples;
    private final int concurrency;
    private final int maxServers;

    public ServerSelectionConfig(LatencyMethod method, int samples, int concurrency, int maxServers) {
        this.method = method;
        this.samples = samples;
        this.concurrency = concurrency;
        this.maxServers = maxServers;
    }

    public LatencyMethod getMethod() {
        return method;
    }

    public int getSamples() {
        return samples;
    }

    public int getConcurrency() {
        return concurrency;
    }

    public int getMaxServers() {
        return maxServers;
    }
}
