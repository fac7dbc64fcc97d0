package com.dranenor.speedtestengine;

/** The test metrics reporter (EngineConfig) under the name the app graph provides it by. */
public interface SpeedTestHandlerMetrics extends EngineConfig {
}
