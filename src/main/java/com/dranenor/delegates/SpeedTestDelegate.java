package com.dranenor.delegates;

import com.dranenor.speedtestengine.SpeedTestHandler;

/**
 * Lets the app gate a running test: asked before the test starts and after each stage. An answer
 * of false holds the test until the delegate calls SpeedTestHandler.continueTest().
 */
public interface SpeedTestDelegate {

    boolean shouldStartTest(SpeedTestHandler speedTestHandler);

    boolean shouldStartStage(SpeedTestHandler speedTestHandler, int stage);
}
