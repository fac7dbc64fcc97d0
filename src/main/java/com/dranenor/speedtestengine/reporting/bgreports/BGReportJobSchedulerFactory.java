/*
 * Builds the background report job scheduler; each call returns a new BGReportJobSchedulerV21 for
 * the given network-connect and report jobs.
 */
package com.dranenor.speedtestengine.reporting.bgreports;

import android.content.Context;

/**
 * Creates the job scheduler for the two background report jobs.
 */
public final class BGReportJobSchedulerFactory
{
    private BGReportJobSchedulerFactory()
    {
    }

    public static BGReportJobScheduler createJobScheduler(Context context,
            BGReportJobScheduler.BGReportJobInfo networkJobInfo,
            BGReportJobScheduler.BGReportJobInfo reportJobInfo)
    {
        return new BGReportJobSchedulerV21(context, networkJobInfo, reportJobInfo);
    }
}
