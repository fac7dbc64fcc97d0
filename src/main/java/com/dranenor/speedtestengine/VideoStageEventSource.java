package com.dranenor.speedtestengine;

/**
 * The video stage event source AppModule.provideVideoStageEventSource builds for MeasurementFactory
 * over the location manager (the app's other graph generation). No file reads a member of it, so it
 * carries only the location manager it is built over.
 */
public final class VideoStageEventSource {
    private final CurrentLocationManager currentLocationManager;

    public VideoStageEventSource(CurrentLocationManager currentLocationManager) {
        this.currentLocationManager = currentLocationManager;
    }
}
