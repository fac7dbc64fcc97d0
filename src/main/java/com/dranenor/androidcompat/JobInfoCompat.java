package com.dranenor.androidcompat;

import android.app.job.JobInfo;

/**
 * Periodic job settings. A periodic job may run anywhere in the flex window at the end of each
 * period; the flex used for a plain periodic job is the platform's smallest one for that interval.
 */
public final class JobInfoCompat
{
    private JobInfoCompat()
    {
    }

    /**
     * The flex window setPeriodic gives a job with this interval: 5% of the interval, at least the
     * platform minimum, at most the interval itself.
     */
    public static long getFlexMillis(long intervalMillis)
    {
        long flex = Math.max(JobInfo.getMinFlexMillis(), intervalMillis / 20);
        return Math.min(flex, intervalMillis);
    }

    public static JobInfo.Builder setPeriodic(JobInfo.Builder builder, long intervalMillis)
    {
        return builder.setPeriodic(intervalMillis, getFlexMillis(intervalMillis));
    }

    public static JobInfo.Builder setPeriodicWithFlex(JobInfo.Builder builder, long intervalMillis,
            long flexMillis)
    {
        return builder.setPeriodic(intervalMillis, flexMillis);
    }
}
