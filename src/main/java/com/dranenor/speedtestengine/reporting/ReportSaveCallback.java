package com.dranenor.speedtestengine.reporting;

import com.dranenor.speedtestengine.PendingTestResult;
import com.dranenor.speedtestengine.ResultReporter;
import com.dranenor.speedtestengine.server.ThrowableReport;

import org.json.JSONObject;

/**
 * Handles one save. start() triggers it, and the listener is cleared by the first callback, so
 * only one of the three callbacks may arrive.
 */
public class ReportSaveCallback implements ResultReporter.ProgressListener
{
    private PendingTestResult test;
    private ReportBuilder listener;
    private final SuiteReportConfig report;

    public ReportSaveCallback(
            PendingTestResult test,
            ReportBuilder listener,
            SuiteReportConfig report) {

        this.test = test;
        this.listener = listener;
        this.report = report;
    }

    private void saveResult(long resultId) {
        JsonReportBuilder jsonBuilder = new JsonReportBuilder();
        JSONObject jsonResultId = JsonReportBuilder.buildJson(resultId, "save", "resultId");
        jsonBuilder.merge(jsonResultId);

        listener.addToReport(jsonBuilder.getJson());
    }

    private void saveError(Throwable e) {
        final JSONObject subReport = ThrowableReport.createThrowableSubReport(e);

        listener.addToReport(subReport, "save", "error");
    }

    private void releaseListener() {
        final ReportBuilder intermediate = listener;
        listener = null;
        intermediate.completeReport();
    }

    @Override
    public void onProgress(long serverId) {
        // report may be null. Save start and finish notices go to it only when present.
        if (report != null) {
            report.onSaveFinished();
        }

        saveResult(serverId);
        releaseListener();
    }

    @Override
    public void onError(Exception e) {
        if (report != null) {
            report.onSaveFinished();
        }
        saveError(e);
        releaseListener();
    }

    @Override
    public void onPartialError(long resultId, Exception e) {
        if (report != null) {
            report.onSaveFinished();
        }
        saveResult(resultId);
        saveError(e);
        releaseListener();
    }

    public void start() {
        if (report != null) {
            report.onSaveStarted();
        }

        test.getSaver().save(test.getResult(), test.getOptions(), this);
    }
}
