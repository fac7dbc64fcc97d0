/*
 * Maps the config fetch lifecycle onto report builder calls. onStart opens a config report and
 * records the starting device IP, and onError merges the error under config.error. onSuccess adds
 * the end data and the ending IP, and onFinish completes the report.
 */
package com.dranenor.speedtestengine.reporting;

import com.dranenor.speedtestengine.server.ThrowableReport;

/**
 * Uses a ReportBuilder to represent the config fetch stage
 */
public class ConfigFetchListener {
    private final ReportBuilder builder;

    public ConfigFetchListener(ReportBuilder builder) {
        this.builder = builder;
    }

    public void onStart() {
        builder.startReport("config");
        builder.addStartDeviceIpAddress(DenyList.createDefault());
    }

    public void onUpdate() {
        builder.completeRecording();
    }

    public void onSuccess() {
        builder.addEndDataDefault();
        builder.addEndDeviceIpAddress();
    }

    public void onError(Exception error) {
        builder.mergeJson(ThrowableReport.createThrowableSubReport(error), "config", "error");
    }

    public void onFinish() {
        builder.completeReport();
    }
}
