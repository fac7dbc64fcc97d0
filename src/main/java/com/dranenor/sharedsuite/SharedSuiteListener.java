package com.dranenor.sharedsuite;

/**
 * A listener either suite runner can report to: the HTTP runner (SuiteRunnerV2, RunnerListener)
 * and the native-suite runner (SpeedTestRunner, SuiteProgressListener). The native runner's
 * callbacks are passed on as the RunnerListener's, its readings becoming PingResults.
 */
public interface SharedSuiteListener extends RunnerListener, SuiteProgressListener {

    @Override
    default void onStageBegin(int stageType) {
        onStageStart(stageType);
    }

    @Override
    default void onProgress(int stageType, Reading reading) {
        onStageProgress(stageType, PingResult.fromReading(reading));
    }

    @Override
    default void onStageComplete(int stageType, Reading result) {
        onStageComplete(stageType, PingResult.fromReading(result));
    }

    @Override
    default void onError(int stageType, int errorType, Exception suiteError) {
        onStageError(stageType, errorType, suiteError);
    }

    @Override
    default void onNotice(int level, String message) {
        onStageNotice(level, message);
    }

    @Override
    default void onIPLookupComplete(int errorType, String ipAddress, DeviceIpInfo deviceIpInfo) {
        // Only the handler's listener (SuiteEventListener) keeps the client's addresses.
    }

    @Override
    default void loadedLatencySample(AggregatedMeasurement.Type latencyProtocol, AggregatedMeasurement sample) {
        // Loaded latency is not part of the result.
    }

    @Override
    default void onSuiteCanceled() {}
}
