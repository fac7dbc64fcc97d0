/*
 * Runs the save of one completed test through its saver and records the outcome into a report
 * builder. start notifies the optional upload listener and passes this object as the progress
 * listener. Whichever callback fires then marks the upload finished, merges the server result id,
 * the error, or both under the save path, and completes the builder.
 */
package com.dranenor.speedtestengine.reporting;

import com.dranenor.speedtestengine.CompletedTestResult;
import com.dranenor.speedtestengine.ResultReporter;
import com.dranenor.speedtestengine.server.ThrowableReport;

import org.json.JSONObject;

public class ReportSaveCallback implements ResultReporter.ProgressListener
{
    private CompletedTestResult test;
    private ReportBuilder listener;
    private final LegacyReportUploadListener report;

    public ReportSaveCallback(
            CompletedTestResult test,
            ReportBuilder listener,
            LegacyReportUploadListener report) {

        this.test = test;
        this.listener = listener;
        this.report = report;
    }

    private void saveResult(long resultId) {
        JsonReportBuilder jsonBuilder = new JsonReportBuilder();
        // The id is wrapped with the path parts save and resultId, then merged through a fresh
        // builder before going to the report builder.
        JSONObject jsonResultId = JsonReportBuilder.buildJson(resultId, "save", "resultId");
        jsonBuilder.merge(jsonResultId);

        listener.mergeJson(jsonBuilder.getJson());
    }

    private void saveError(Throwable e) {
        final JSONObject subReport = ThrowableReport.createThrowableSubReport(e);

        listener.mergeJson(subReport, "save", "error");
    }

    private void releaseListener() {
        // The field is cleared before completeReport, so the builder is completed at most once and
        // this callback is not reusable.
        final ReportBuilder intermediate = listener;
        listener = null;
        intermediate.completeReport();
    }

    @Override
    public void onProgress(long serverId) {
        if (report != null) {
            report.onUploadFinished();
        }

        saveResult(serverId);
        releaseListener();
    }

    @Override
    public void onError(Exception e) {
        if (report != null) {
            report.onUploadFinished();
        }
        saveError(e);
        releaseListener();
    }

    @Override
    public void onPartialError(long resultId, Exception e) {
        if (report != null) {
            report.onUploadFinished();
        }
        saveResult(resultId);
        saveError(e);
        releaseListener();
    }

    public void start() {
        if (report != null) {
            report.onUploadStarted();
        }

        test.getSaver().onResult(test.getResult(), test.getOptions(), this);
    }
}
