package com.dranenor.sharedsuite;

import com.dranenor.sharedsuite.internal.LatencyMethod;

/**
 * How a server selection pings its candidates: the latency reduction, round trips per server, and
 * either one server after another (sequential, a given number at once) or all at once (parallel),
 * over at most a given number of servers.
 */
public final class ServerSelectionConfig {
    private final LatencyMethod method;
    private final short samples;
    private final short concurrency;
    private final short maxServers;

    private ServerSelectionConfig(LatencyMethod method, short samples, short concurrency, short maxServers) {
        this.method = method;
        this.samples = samples;
        this.concurrency = concurrency;
        this.maxServers = maxServers;
    }

    public static ServerSelectionConfig sequential(LatencyMethod method, short samples, short concurrency, short maxServers) {
        return new ServerSelectionConfig(method, samples, concurrency, maxServers);
    }

    public static ServerSelectionConfig parallel(LatencyMethod method, short samples, short maxServers) {
        return new ServerSelectionConfig(method, samples, maxServers, maxServers);
    }

    com.dranenor.sharedsuite.internal.ServerSelectionConfig toInternal() {
        return new com.dranenor.sharedsuite.internal.ServerSelectionConfig(method, samples, concurrency, maxServers);
    }
}
