package com.dranenor.speedtestengine;

/**
 * Measures alongside a running test (the traceroute to the test server): started with the test,
 * stopped when it ends or fails.
 */
public interface StatsCollector {
    void start(ServerSearchConfig config, TestServer server);

    void stop();
}
