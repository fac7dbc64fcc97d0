/*
 * Maps ServerSource events onto five hooks with other names. Preparing, ready, new config,
 * complete and error each forward to their hook with the same argument. The waiting, per-stage and
 * result events are empty, so a subclass overrides those ServerSource methods directly.
 */
package com.dranenor.speedtestengine;

import com.dranenor.error.SpeedTestError;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.speedtestengine.config.SpeedTestConfig;

/**
 * A ServerSource whose subclasses override only the events they need, under the names its
 * callers use.
 */
public class SpeedTestListenerAdapter implements ServerSource {

    public void speedTestPreparingEngine() {}

    public void speedTestReady() {}

    public void speedTestNewTestConfigComplete(SpeedTestConfig config) {}

    public void speedTestsComplete() {}

    public void speedTestError(SpeedTestError errorType) {}

    @Override public void onTestStarting() { speedTestPreparingEngine(); }

    @Override public void onTestPrepared() { speedTestReady(); }

    /**
     * No named hook exists for this event, so a subclass that needs it overrides onTestUpdated
     * itself.
     */
    @Override public void onTestUpdated() {}

    @Override public void onTestStarted(SpeedTestConfig config) { speedTestNewTestConfigComplete(config); }

    @Override public void onPhaseCount(int stage) {}

    @Override public void onPhaseResult(int stage, PingResult result) {}

    @Override public void onPhaseEnded(int stage, PingResult result) {}

    @Override public void onTestResult(SpeedTestResult result) {}

    @Override public void onTestComplete() { speedTestsComplete(); }

    @Override public void onTestError(SpeedTestError error) { speedTestError(error); }
}
