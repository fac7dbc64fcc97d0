package com.dranenor.speedtestengine;

/** The traceroute run beside each test, under the name the app graph provides it by. */
public interface TraceRouteManager extends StatsCollector {
}
