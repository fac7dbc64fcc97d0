/*
 * Callback contract for suite events that carry PingResult values. The second UserSuiteEngine
 * constructor wraps one in a SuiteListenerAdapter to receive that engine's events.
 */
package com.dranenor.mobile4.app;

import com.dranenor.sharedsuite.PingResult;
import com.dranenor.speedtestengine.SpeedTestResult;

public interface SuiteListener {
    void onResult(SpeedTestResult result);

    void onDownloadProgress(PingResult progress);

    void onDownloadCompleted(PingResult result);

    void onRestart();

    void onError(Exception error);

    void onSuiteCompleted();

    void onSuiteCleared();

    void onUploadCompleted(PingResult result);

    void onSuiteStarted();

    void onUploadProgress(PingResult progress);

    void onLatencyCompleted(PingResult result);

    void onSuiteReset();
}
