package com.dranenor.speedtestengine;

import com.dranenor.error.SpeedTestError;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.speedtestengine.config.SpeedTestConfig;

/**
 * What SpeedTestHandler tells the listeners added with addListener, in the order a test meets
 * them: the engine is being prepared, is ready, a test waits for its server; the test starts with
 * its config; per stage (1 latency, 2 download, 3 upload) a start, progress and an end; the result;
 * the end of the suite, or an error at any point.
 */
public interface ServerSource {

    /** prepareEngine() began preparing the engine. */
    void onTestStarting();

    /** The engine is ready for startTest(). */
    void onTestPrepared();

    /** startTest() waits for a server selection; the test resumes once it arrives. */
    void onTestUpdated();

    /** A test starts with this configuration. */
    void onTestStarted(SpeedTestConfig config);

    /** A stage began. */
    void onPhaseCount(int stage);

    /** Progress of a running stage. */
    void onPhaseResult(int stage, PingResult result);

    /** A stage ended with this reading. */
    void onPhaseEnded(int stage, PingResult result);

    /** The test's result, once the report about it is done. */
    void onTestResult(SpeedTestResult result);

    /** All stages finished. */
    void onTestComplete();

    /** Preparation or the test failed, or was cancelled. */
    void onTestError(SpeedTestError error);
}
