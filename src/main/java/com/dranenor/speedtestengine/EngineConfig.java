package com.dranenor.speedtestengine;

import com.dranenor.error.SpeedTestError;

/**
 * Told of the engine's and each test's life (AnalyticsReporter): the handler reports a test's
 * start, failure and completion, and the clock notice of the suite; the result submitter reports
 * the uploads.
 */
public interface EngineConfig {
    void onEngineStarted();

    void onEngineStopped();

    void onEngineReset();

    void onTestBegin(ConnectionTestOptions options, SpeedTestResult result);

    void onTestError(SpeedTestError error, SpeedTestResult result);

    void onTestCompleted(SpeedTestResult result);

    void onTestCompletedOnDevice(SpeedTestResult result);

    /** The suite saw a clock jump: the wall clock and monotonic clock types it used. */
    void onInvalidClockTick(String wallclockTick, String monotonicTick);

    void onResultUploaded(SpeedTestResult result);

    void onResultUploadFailed(SpeedTestResult result, Exception e);
}
