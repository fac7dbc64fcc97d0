package com.dranenor.speedtestengine.reporting;

import java.util.concurrent.Executor;

/**
 * Starts the other generation's in-progress reports (the role InProgressReportFactory has in the
 * built graph): each is a ReportProcessor whose storage opens an active report through the
 * ReportCleaner on the executor and hands it to the LocationResolver pipeline when flushed.
 */
public class ReportSender {
    private final Executor executor;
    private final ReportCleaner reportCleaner;
    private final LocationResolver locationResolver;

    public ReportSender(Executor executor, ReportCleaner reportCleaner, LocationResolver locationResolver) {
        this.executor = executor;
        this.reportCleaner = reportCleaner;
        this.locationResolver = locationResolver;
    }

    public InProgressReport create(String guid, int schemaRevision) {
        return new ReportProcessor(new ReportProcessor.ReportStorage(executor, reportCleaner, guid, schemaRevision,
                locationResolver));
    }
}
