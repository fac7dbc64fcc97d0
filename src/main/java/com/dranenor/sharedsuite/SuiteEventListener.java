package com.dranenor.sharedsuite;

/**
 * What SpeedTestHandler hears from the suite it runs, whichever runner: stages (1 latency,
 * 2 download, 3 upload) start, progress, complete or fail; notices; facts about the client; the end.
 * The runners' own callbacks (RunnerListener of the HTTP runner, SuiteProgressListener of the
 * native-suite runner, whose readings become PingResults) are passed on to these.
 */
public interface SuiteEventListener extends SharedSuiteListener {

    void onSuiteStarted(SuiteSummary.Kind kind, SuiteSummary summary);

    void onSuiteIdle();

    void onStageStarted(int stage);

    void onStageProgress(int stage, PingResult result);

    void onTestComplete(int stage, PingResult result);

    void onStageFailed(int stage, int errorCode, Exception e);

    void onSuiteNotice(int level, String message);

    void onSuiteData(int stage, String extra, SuiteData suiteData);

    void onSuiteFinished();

    // HTTP runner (RunnerListener)

    @Override
    default void onSuiteStart() {
        // The test's start is reported by the handler itself when it starts the suite.
    }

    @Override
    default void onStageStart(int stage) {
        onStageStarted(stage);
    }

    @Override
    default void onStageComplete(int stage, PingResult result) {
        onTestComplete(stage, result);
    }

    @Override
    default void onStageError(int stage, int errorCode, Exception e) {
        onStageFailed(stage, errorCode, e);
    }

    @Override
    default void onStageNotice(int stage, String message) {
        onSuiteNotice(stage, message);
    }

    @Override
    default void onStageEvent(StageEvent.Kind kind, StageEvent event) {
        // Connection changes inside a stage are not part of the handler's result.
    }

    @Override
    default void onStageStats(int stage, String json, StageStats stats) {
        // Stage statistics reach the handler with the stage's final reading (its JSON).
    }

    @Override
    default void onSuiteComplete() {
        onSuiteFinished();
    }

    // Native-suite runner (SuiteProgressListener; its other callbacks are passed on by SharedSuiteListener)

    @Override
    default void onSuiteCanceled() {
        onSuiteIdle();
    }

    @Override
    default void onIPLookupComplete(int stage, String ipAddress, DeviceIpInfo deviceIpInfo) {
        onSuiteData(stage, ipAddress,
                SuiteData.create(deviceIpInfo.externalAddress(), deviceIpInfo.internalInterface()));
    }
}
