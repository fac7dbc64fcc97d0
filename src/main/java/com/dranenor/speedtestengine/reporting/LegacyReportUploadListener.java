package com.dranenor.speedtestengine.reporting;

/**
 * Told when a legacy (per-test) report upload starts and ends, so background reporting can stand
 * aside meanwhile (ReportManagerPolicy pauses reporting while an upload runs).
 */
public interface LegacyReportUploadListener {
    void onUploadStarted();

    void onUploadFinished();
}
