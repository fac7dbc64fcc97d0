package com.dranenor.speedtestengine;

/**
 * A listener of SpeedTestHandler's test events (see ServerSource) kept by the app graph under this
 * name, e.g. the screen wake policy and the server manager.
 */
public interface SpeedTestListener extends ServerSource {
}
