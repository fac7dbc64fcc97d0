package com.dranenor.speedtestengine.reporting;

import java.util.concurrent.Executor;

/**
 * Starts in-progress reports: each is stored as an active report (greenDAO) under its guid and
 * kind, and goes through the report pipeline when processed.
 */
public class InProgressReportFactory
{
    private final Executor serialBackgroundWorker;
    private final ActiveReportFactory activeReportFactory;
    private final ReportPipeline reportPipeline;

    public InProgressReportFactory(Executor serialBackgroundWorker,
            ActiveReportFactory activeReportFactory,
            ReportPipeline reportPipeline)
    {
        this.serialBackgroundWorker = serialBackgroundWorker;
        this.activeReportFactory = activeReportFactory;
        this.reportPipeline = reportPipeline;
    }

    public InProgressReport create(String guid, int kind)
    {
        return new InProgressReportImpl(new InProgressReportImpl.ActiveReportOps(
                serialBackgroundWorker, activeReportFactory, guid, kind, reportPipeline));
    }
}
