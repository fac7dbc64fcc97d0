package com.dranenor.mobile4.app;

import com.dranenor.sharedsuite.Reading;
import com.dranenor.speedtestengine.SpeedTestResult;

/**
 * What the user's speed test engine reports, stage by stage: preparing, each stage's readings
 * while it runs and when it completes, the result id, the end, errors, cancels and restarts, and
 * going back to idle.
 */
public interface UserSuiteEngineListener {
    void onPreparingSuite();

    void onLatencyStageCompleted(Reading reading);

    void onDownloadStageUpdate(Reading reading);

    void onDownloadStageCompleted(Reading reading);

    void onUploadStageUpdate(Reading reading);

    void onUploadStageCompleted(Reading reading);

    void onResultIdReceived(SpeedTestResult testResult);

    void onSuiteCompleted();

    void onErrorDuringTestDetected(Exception error);

    void onCancelSuite();

    void onRestartSuite();

    void onIdle();
}
