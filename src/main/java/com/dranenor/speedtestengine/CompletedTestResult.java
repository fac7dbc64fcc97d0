package com.dranenor.speedtestengine;

import com.dranenor.speedtestengine.config.SpeedTestConfig;

/**
 * A finished test as the report dispatcher hands it on: the callback that saves and submits it,
 * the result prepared for it, and the config the test ran with. A listener that wants the result
 * saved calls getSaver().onResult(getResult(), getOptions(), progress).
 */
public class CompletedTestResult {

    private final ResultReporter saver;
    private final ResultReporter.ServerResult result;
    private final SpeedTestConfig options;

    public CompletedTestResult(ResultReporter saver, ResultReporter.ServerResult result,
            SpeedTestConfig options) {
        this.saver = saver;
        this.result = result;
        this.options = options;
    }

    public ResultReporter getSaver() {
        return saver;
    }

    public ResultReporter.ServerResult getResult() {
        return result;
    }

    public SpeedTestConfig getOptions() {
        return options;
    }
}
