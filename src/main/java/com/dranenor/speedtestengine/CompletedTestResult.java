package com.dranenor.speedtestengine;

import com.dranenor.speedtestengine.config.SpeedTestConfig;

/**
 * A finished test as the report dispatcher hands it on: the callback that saves and submits it,
 * the result prepared for it, and the config the test ran with. A listener that wants the result
 * saved calls getSaver().onResult(getResult(), getOptions(), progress).
 */
public class CompletedTestResult {

    private final ServerListCallback saver;
    private final ServerListCallback.ServerResult result;
    private final SpeedTestConfig options;

    public CompletedTestResult(ServerListCallback saver, ServerListCallback.ServerResult result,
            SpeedTestConfig options) {
        this.saver = saver;
        this.result = result;
        this.options = options;
    }

    public ServerListCallback getSaver() {
        return saver;
    }

    public ServerListCallback.ServerResult getResult() {
        return result;
    }

    public SpeedTestConfig getOptions() {
        return options;
    }
}
