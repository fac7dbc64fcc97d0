package com.dranenor.speedtestengine.reporting.models;

/**
 * The state of the start touch a report reads back: whether it is pending (virtual touch),
 * whether it was submitted (lifted inside the button), and its length in milliseconds (-1 when
 * none was recorded).
 */
public interface ReportingState {
    long getReportTimeMillis();

    boolean isReportSubmitted();

    boolean isReportPending();
}
