// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

/**
 * Passes a suite's callbacks on to another listener, holding back progress readings that come
 * closer together than the smoothing interval (the stage's last reading always goes through as
 * complete).
 */
public class SmoothingProgressListener extends IProgressListener {
    private static final long INTERVAL_MICROS = 100_000L;
    private final IProgressListener target;
    private long lastProgressMicros = Long.MIN_VALUE;
    private StageType lastStage = StageType.StageTypeNone;

    public SmoothingProgressListener(IProgressListener target) {
        this.target = target;
    }

    @Override
    public synchronized void progress(Suite suite, Reading reading) {
        boolean newStage = reading.getStageType() != lastStage;
        if (newStage || reading.getElapsedMicros() - lastProgressMicros >= INTERVAL_MICROS) {
            lastStage = reading.getStageType();
            lastProgressMicros = reading.getElapsedMicros();
            target.progress(suite, reading);
        }
    }

    @Override
    public void complete(Suite suite, Reading reading) {
        target.complete(suite, reading);
    }

    @Override
    public void error(Suite suite, Error error) {
        target.error(suite, error);
    }

    @Override
    public void suiteComplete(Suite suite, boolean canceled) {
        target.suiteComplete(suite, canceled);
    }

    @Override
    public void connectionEstablished(Suite suite) {
        target.connectionEstablished(suite);
    }

    @Override
    public void ipLookupComplete(Suite suite, String error, IpInfo info) {
        target.ipLookupComplete(suite, error, info);
    }

    @Override
    public void invalidTimestamp(Suite suite, InvalidTimestampNotice notice) {
        target.invalidTimestamp(suite, notice);
    }

    @Override
    public void loadedLatencySample(Type type, AggregatedMeasurement measurement) {
        target.loadedLatencySample(type, measurement);
    }
}
