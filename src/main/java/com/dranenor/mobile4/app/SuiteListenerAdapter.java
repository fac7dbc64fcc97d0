/*
 * UserSuiteEngine uses this class to wrap a SuiteListener when built through its SuiteListener
 * constructor, and registers it like any other engine listener. Each method forwards at once, on
 * the caller's thread, to exactly one SuiteListener method. The class holds no state besides that
 * listener.
 */
package com.dranenor.mobile4.app;

import com.dranenor.sharedsuite.PingResult;
import com.dranenor.sharedsuite.Reading;
import com.dranenor.speedtestengine.SpeedTestResult;

/**
 * A SuiteListener (the other generation's suite callbacks, with PingResult readings) heard as a
 * UserSuiteEngineListener: each engine call goes to the SuiteListener method in the same slot
 * (preparing = onSuiteStarted, cancel = onSuiteCleared, idle = onSuiteReset), each Reading as a
 * PingResult (PingResult.fromReading).
 */
final class SuiteListenerAdapter implements UserSuiteEngineListener {
    /**
     * Set once in the constructor and never replaced.
     */
    private final SuiteListener listener;

    SuiteListenerAdapter(SuiteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPreparingSuite() {
        listener.onSuiteStarted();
    }

    @Override
    public void onLatencyStageCompleted(Reading reading) {
        // Every Reading is converted through PingResult.fromReading on each call. Nothing is
        // cached from one call to the next.
        listener.onLatencyCompleted(PingResult.fromReading(reading));
    }

    @Override
    public void onDownloadStageUpdate(Reading reading) {
        listener.onDownloadProgress(PingResult.fromReading(reading));
    }

    @Override
    public void onDownloadStageCompleted(Reading reading) {
        listener.onDownloadCompleted(PingResult.fromReading(reading));
    }

    @Override
    public void onUploadStageUpdate(Reading reading) {
        listener.onUploadProgress(PingResult.fromReading(reading));
    }

    @Override
    public void onUploadStageCompleted(Reading reading) {
        listener.onUploadCompleted(PingResult.fromReading(reading));
    }

    @Override
    public void onResultIdReceived(SpeedTestResult testResult) {
        // The result is handed on unchanged. Only the method name differs.
        listener.onResult(testResult);
    }

    @Override
    public void onSuiteCompleted() {
        listener.onSuiteCompleted();
    }

    @Override
    public void onErrorDuringTestDetected(Exception error) {
        // UserSuiteEngine substitutes a plain Exception when the error carries none, so that path
        // never passes null here.
        listener.onError(error);
    }

    @Override
    public void onCancelSuite() {
        listener.onSuiteCleared();
    }

    @Override
    public void onRestartSuite() {
        listener.onRestart();
    }

    @Override
    public void onIdle() {
        listener.onSuiteReset();
    }
}
