/*
 * Turns BGReportSettings into two persisted periodic JobScheduler jobs, a network job and a report
 * job, each identified by the id of its BGReportJobInfo spec. scheduleJob and cancelJob dispatch
 * on the given id and fetch the system JobScheduler. scheduleJob also reads the pending jobs,
 * filtered to those two ids. A job is rebuilt from the settings but rescheduled only when nothing
 * with its id is pending or when the pending copy differs in interval or network type. Repeated
 * calls with unchanged settings therefore leave the running schedule alone.
 */
package com.dranenor.speedtestengine.reporting.bgreports;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import com.dranenor.androidcompat.JobInfoCompat;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BGReportJobSchedulerV21 implements BGReportJobScheduler
{
    private static final String LOG_TAG = "BGReportJobSchedulerV21";

    final BGReportJobScheduler.BGReportJobInfo networkJobSpec;
    final BGReportJobScheduler.BGReportJobInfo reportJobSpec;
    private final Context context;

    public BGReportJobSchedulerV21(Context context, BGReportJobInfo networkJobSpec, BGReportJobInfo reportJobSpec)
    {
        this.context = context;
        this.reportJobSpec = reportJobSpec;
        this.networkJobSpec = networkJobSpec;
    }

    /**
     * Returns null when getMaxAgeMillis is below one, which ensureNetworkJob treats as a request
     * to cancel. With default settings the period is one day and, because requiresUnmetered
     * defaults to false, any network type is accepted.
     */
    private JobInfo buildNetworkJobInfo(BGReportSettings config)
    {
        if (config.getMaxAgeMillis() < 1) {
            return null;
        } else {
            // Periodic at the max age, with a one hour flex window
            JobInfo.Builder builder = new JobInfo.Builder(
                    networkJobSpec.id,
                    new ComponentName(
                            context.getApplicationContext(),
                            networkJobSpec.getServiceName()))
                    .setPersisted(true);
            JobInfoCompat.setPeriodicWithFlex(builder, config.getMaxAgeMillis(),
                    TimeUnit.HOURS.toMillis(1));

            int requiredNetworkTpe = JobInfo.NETWORK_TYPE_UNMETERED;
            if (!config.isRequiresUnmetered()) {
                requiredNetworkTpe = JobInfo.NETWORK_TYPE_ANY;
            }
            builder.setRequiredNetworkType(requiredNetworkTpe);
            return builder.build();
        }
    }

    /**
     * Builds the report job with a period equal to getIntervalMillis, fifteen minutes by default,
     * and no network constraint. Unlike the network job there is no null case, so ensureReportJob
     * always has a job to compare.
     */
    private JobInfo buildReportJobInfo(BGReportSettings config)
    {
        JobInfo.Builder builder = new JobInfo.Builder(
                reportJobSpec.id,
                new ComponentName(context.getApplicationContext(),
                        reportJobSpec.getServiceName()))
                .setPersisted(true);

        JobInfoCompat.setPeriodic(builder, config.getIntervalMillis());

        return builder.build();
    }

    private JobScheduler getJobScheduler() {
        return (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    /**
     * Keys the result by job id, so a later lookup for either spec returns null when that job is
     * not pending; pending jobs with any other id are left out.
     */
    private Map<Integer, JobInfo> getPendingJobs(JobScheduler jobScheduler) {
        HashMap<Integer, JobInfo> jobs = new HashMap<>();
        for (JobInfo info : jobScheduler.getAllPendingJobs()) {
            if (info.getId() == reportJobSpec.id || info.getId() == networkJobSpec.id) {
                jobs.put(info.getId(), info);
            }
        }
        return jobs;
    }

    /**
     * Compares only the period and the required network type; a change in flex, persistence or
     * service component alone does not count as a new schedule.
     */
    private boolean isSameSchedule(JobInfo newInfo, JobInfo oldInfo) {
        return newInfo.getIntervalMillis() == oldInfo.getIntervalMillis() &&
                newInfo.getNetworkType() == oldInfo.getNetworkType();
    }

    /**
     * JobScheduler.schedule replaces any pending job with the same id, which restarts that job's
     * period; skipping identical schedules avoids resetting it on every call.
     */
    private void scheduleIfChanged(JobScheduler js, JobInfo job, JobInfo existing) {
        if (existing == null || !isSameSchedule(job, existing)) {
            js.schedule(job);
        }
    }

    private void ensureNetworkJob(
            JobScheduler scheduler,
            Map<Integer, JobInfo> pendingJobs,
            BGReportSettings config)
    {
        JobInfo job = buildNetworkJobInfo(config);
        if (job == null) {
            // No network job when the max age is below one millisecond
            scheduler.cancel(networkJobSpec.id);
        } else {
            scheduleIfChanged(scheduler, job, pendingJobs.get(networkJobSpec.id));
        }
    }

    private void ensureReportJob(
            JobScheduler scheduler,
            Map<Integer, JobInfo> pendingJobs,
            BGReportSettings config)
    {
        scheduleIfChanged(scheduler, buildReportJobInfo(config),
                pendingJobs.get(reportJobSpec.id));
    }

    /**
     * Ids that match neither spec are ignored, as is every call when the JobScheduler service is
     * unavailable. If both specs share one id, the report branch is taken.
     */
    @Override
    public void scheduleJob(BGReportSettings config, int jobId)
    {
        Log.d(LOG_TAG, "ensureJobsScheduled(): " + jobId);

        JobScheduler scheduler = getJobScheduler();
        if (scheduler != null) {
            Map<Integer, JobInfo> pendingJobs = getPendingJobs(scheduler);
            if (jobId == reportJobSpec.id) {
                ensureReportJob(scheduler, pendingJobs, config);
            } else if (jobId == networkJobSpec.id) {
                ensureNetworkJob(scheduler, pendingJobs, config);
            }
        }
    }

    /**
     * Uses the same id matching as scheduleJob.
     */
    @Override
    public void cancelJob(int jobId)
    {
        Log.d(LOG_TAG, "unscheduleJobs(): " + jobId);
        JobScheduler scheduler = getJobScheduler();
        if (scheduler != null) {
            if (jobId == reportJobSpec.id) {
                scheduler.cancel(reportJobSpec.id);
            } else if (jobId == networkJobSpec.id) {
                scheduler.cancel(networkJobSpec.id);
            }
        }
    }
}
