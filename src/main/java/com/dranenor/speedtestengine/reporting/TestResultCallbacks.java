package com.dranenor.speedtestengine.reporting;

/**
 * Handed with each test from SpeedTestHandler down to the report that records it: onTick when the
 * report starts saving the result, onResult once the save has finished (with a result id or an
 * error), so that the handler can push the saved result. The report's upload listener calls them.
 */
public interface TestResultCallbacks extends LegacyReportUploadListener {
    void onResult();

    void onTick();

    @Override
    default void onUploadStarted() {
        onTick();
    }

    @Override
    default void onUploadFinished() {
        onResult();
    }
}
