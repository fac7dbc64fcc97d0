package com.dranenor.sharedsuite;

/**
 * A listener either suite runner can report to: the HTTP runner (SuiteRunnerV2, RunnerListener)
 * and the native-suite runner (SpeedTestRunner, SuiteProgressListener).
 */
public interface SharedSuiteListener extends RunnerListener, SuiteProgressListener {
}
