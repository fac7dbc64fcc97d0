package com.dranenor.speedtestengine.reporting.bgreports;

/**
 * The persistence BGReportManager keeps its settings and opt-in in.
 */
public interface BGReportManagerPersistence extends BGReportSettings2
{
}
