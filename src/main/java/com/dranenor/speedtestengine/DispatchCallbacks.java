package com.dranenor.speedtestengine;

import com.dranenor.error.SpeedTestError;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.speedtestengine.config.SpeedTestConfig;

/**
 * SpeedTestHandler's events as its dispatcher receives them, before they reach the listeners
 * (ServerSource) added to the handler.
 */
public interface DispatchCallbacks {
    /** Preparing the engine began. */
    void onEnd();

    /** The engine is ready. */
    void onStart();

    /** A test waits for its server selection. */
    void onCancel();

    void onConfig(SpeedTestConfig config);

    void onStageStart(int stage);

    void onStageResult(int stage, PingResult result);

    void onStageComplete(int stage, PingResult result);

    void onResult(SpeedTestResult result);

    void onSuiteDone();

    void onError(SpeedTestError error);

    void onListener(ServerSource listener);

    boolean hasListener(ServerSource listener);
}
