package com.dranenor.sharedsuite;

/**
 * Events emitted from the run of the suite.
 */
public interface SuiteProgressListener {
    /**
     * A stage status update containing in-progress measurement results.
     *
     * @param stageType The stage type
     * @param reading   the in-progress reading
     */
    void onProgress(int stageType, Reading reading);

    /**
     * Indicate to the client that the stage has started
     *
     * @param stageType The stage type
     */
    void onStageBegin(int stageType);

    /**
     * Indicates to the client that the stage has completed
     */
    void onStageComplete(int stageType, Reading result);

    /**
     * Reports an error that occurred during a stage.
     *
     * @param stageType  stage type
     * @param errorType  error type
     * @param suiteError the error
     */
    void onError(int stageType, int errorType, Exception suiteError);

    /**
     * Reports one latency sample measured under load, tagged with the protocol used.
     */
    void loadedLatencySample(final AggregatedMeasurement.Type latencyProtocol,
                             final AggregatedMeasurement sample);

    /**
     * Called once the IP lookup finishes. errorType carries the outcome, and the address and info
     * accompany it.
     */
    void onIPLookupComplete(int errorType, final String ipAddress, final DeviceIpInfo deviceIpInfo);

    /**
     * Notifies the client that the whole suite has completed.
     */
    void onSuiteComplete();

    /**
     * Informs the client that the suite run has been cancelled.
     */
    void onSuiteCanceled();

    /**
     * A message from the suite at the given level.
     */
    void onNotice(int level, String message);
}
