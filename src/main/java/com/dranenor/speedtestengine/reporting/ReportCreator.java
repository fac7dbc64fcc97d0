package com.dranenor.speedtestengine.reporting;

import com.dranenor.speedtestengine.EnvironmentReport;

/**
 * Creates the report builder of one test stage (1 latency, 2 download, 3 upload) with the given
 * environment options. ReportFactory implements it.
 */
public interface ReportCreator
{
    ReportBuilder createReport(int stage, EnvironmentReport.ReportOptions reportOptions);
}
