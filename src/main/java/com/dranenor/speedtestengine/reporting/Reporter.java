package com.dranenor.speedtestengine.reporting;

/**
 * The per-suite task the other generation hands its report factory (ReportFactory's ReportTask
 * slot, filled by ReporterFactory3 and ReportingServiceFactory). No caller uses a member of it.
 */
public class Reporter extends ReportTask {
}
