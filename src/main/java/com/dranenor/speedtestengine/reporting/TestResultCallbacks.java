package com.dranenor.speedtestengine.reporting;

/**
 * Handed with each test from SpeedTestHandler down to the report that records it: onTick when the
 * report starts saving the result, onResult once the save has finished (with a result id or an
 * error), so that the handler can push the saved result.
 */
public interface TestResultCallbacks {
    void onResult();

    void onTick();
}
