/*
 * Runs one background report cycle per job start. After the subclass's start Completable
 * completes, runJob stops the location sensor, rejects runs too soon after the last recorded one,
 * and asks BGReportManager for a timer-triggered report. While a report is building, the job's
 * parameters wait in pendingJobs. A listener waits for building to end, then a keep-alive task
 * posted on the injected IHandler waits the configured timeout before all pending jobs are
 * finished together. The reportListener and keepAliveTask fields hold the current listener and
 * task, so stale callbacks recognise themselves and return.
 */
package com.dranenor.speedtestengine.reporting.bgreports;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.dranenor.androidcompat.JobInfoCompat;
import com.dranenor.framework.AppScheduler;
import com.dranenor.framework.IHandler;
import com.dranenor.framework.Stable;
import com.dranenor.framework.rx.LoggingCompletableObserver;
import com.dranenor.speedtest.sensors.LocationSensor;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.tools.logging.Logger;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

public abstract class BGReportJobService extends JobService
{
    private static final String TAG = "BGReportJobService";

    @Inject
    protected IHandler scheduler;

    @Inject
    protected Provider<SettingsDb> settingsStore;

    @Inject
    protected Provider<LocationSensor> sensorsProvider;

    @Inject
    protected Provider<BGReportManager> appComponentProvider;


    @Stable
    protected BGReportManager.BuildingInProgressListener reportListener;

    @Stable
    protected KeepAliveTask keepAliveTask;

    /**
     * Parameters of jobs started but not yet finished; the paths that end a cycle after a build
     * copy the set and finish all of them at once.
     */
    private final Set<JobParameters> pendingJobs = new HashSet<>();

    /**
     * Set on the first start and never reset, so it only drives the warning below.
     */
    private boolean started = false;

    abstract protected void inject();

    abstract protected Completable createJobCompletable();

    /**
     * Returning true tells the system the job continues after this call, so jobFinished must
     * follow later; a failed start Completable ends the job at once without a reschedule.
     */
    @Override
    public boolean onStartJob(final JobParameters params)
    {
        logDebug("onStartJob()");
        if (started) {
            Logger.warn("Reporting", "BGReportJobService:onStartJob:start already called");
        }
        started = true;
        createJobCompletable()
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new LoggingCompletableObserver()
                        {
                            @Override
                            public void onComplete()
                            {
                                resumeJob(BGReportJobService.this, params);
                            }

                            @Override
                            public void onError(Throwable e)
                            {
                                super.onError(e);
                                finishJob(params);
                            }
                        });
        return true;
    }

    static void resumeJob(BGReportJobService service, JobParameters params)
    {
        service.runJob(params);
    }

    /**
     * Returning false asks the system not to reschedule the stopped job; the pending parameters
     * are dropped here without calling jobFinished.
     */
    @Override
    public boolean onStopJob(JobParameters params)
    {
        logDebug("onStopJob()");
        stopAndCleanup();
        return false;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        inject();
    }

    protected void finishJob(JobParameters params)
    {
        jobFinished(params, false);
    }

    /**
     * The run can end at three points: too soon, reporting disabled, or no build in progress after
     * the timer trigger. Only when a build is running does the job stay open until onReportBuilt
     * and the keep-alive finish it.
     */
    private void runJob(JobParameters params)
    {
        stopSensors();

        long now = System.currentTimeMillis();
        if (isTooSoon(now)) {
            logDebug("Job started before allowable window, exiting");

            finishJob(params);
            return;
        }
        // The timestamp is written before the enabled check, so a run that exits because reporting
        // is off still starts a new spacing window.
        settingsStore.get().putLong("bgReportLastRunMillis:Long", now);

        // A new run cancels any keep-alive left from an earlier cycle, so jobs still pending from
        // that cycle remain in pendingJobs rather than being finished by it.
        cancelKeepAlive();

        if (!appComponentProvider.get().isReportingEnabled()) {
            logDebug("BG reports disabled, exiting");
            finishJob(params);
            return;
        }

        pendingJobs.add(params);
        registerReportListener();
        startTimerTrigger();

        // Stop right away when no report is being built
        if (!appComponentProvider.get().isBuildingInProgress()) {
            logDebug("Reporting building not in progress, exiting");
            List<JobParameters> jobsCopy = new ArrayList<>(pendingJobs);
            stopAndCleanup();
            for (JobParameters job : jobsCopy) {
                finishJob(job);
            }
        }
    }

    /**
     * A zero timestamp means no run was recorded, so the first run is never too soon. Otherwise
     * the run is rejected when less than the interval minus its flex has passed; with a 15 minute
     * interval and a flex of, say, 5 minutes, a start 9 minutes after the last run exits while one
     * 11 minutes after proceeds.
     */
    private boolean isTooSoon(long now) {
        long lastTimestamp = settingsStore.get().getLong("bgReportLastRunMillis:Long", 0);
        if (lastTimestamp == 0) {
            return false;
        }
        long interval = appComponentProvider.get().getConfig().getIntervalMillis();
        long flexTime = JobInfoCompat.getFlexMillis(interval);
        if (now - lastTimestamp < interval - flexTime) {
            return true;
        }
        return false;
    }

    void injectScheduler(AppScheduler scheduler) {
        this.scheduler = scheduler;
    }

    private class ReportListener implements BGReportManager.BuildingInProgressListener
    {

        @Override
        public void onBuildingInProgressChanged(boolean inProgress)
        {
            // Ignores callbacks delivered to a listener that has since been unregistered or
            // replaced.
            if (this != reportListener) {
                return;
            }

            if (!inProgress) {
                handleReportBuilt(BGReportJobService.this);
            }
        }
    }

    static void handleReportBuilt(BGReportJobService service) {
        service.onReportBuilt();
    }


    private void stopSensors()
    {
        sensorsProvider.get().stop();
    }

    private void startTimerTrigger()
    {
        appComponentProvider.get().createReport(BGReportSettings.ReportTriggers.TIMER_TRIGGER);
    }

    private void logDebug(String msg)
    {
        timber.log.Timber.d("BGReportJobService %s", msg);
    }

    private void logWarning(final String msg)
    {
        timber.log.Timber.w("BGReportJobService %s", msg);
    }

    /**
     * Building is done but the job is not finished yet; it stays open for the keep-alive timeout
     * first.
     */
    private void onReportBuilt()
    {
        logDebug("Report building done");
        unregisterReportListener();

        scheduleKeepAlive();
    }

    /**
     * Does nothing when a listener is already registered, so overlapping runs share one listener.
     */
    private void registerReportListener()
    {
        if (reportListener != null) {
            return;
        }
        reportListener = new ReportListener();
        appComponentProvider.get().addBuildingListener(reportListener);
    }

    private void unregisterReportListener()
    {
        if (reportListener == null) {
            return;
        }
        // The field is cleared before removal, so a callback arriving during
        // removeBuildingListener fails the identity check in ReportListener.
        BGReportManager.BuildingInProgressListener listener = reportListener;
        reportListener = null;
        appComponentProvider.get().removeBuildingListener(listener);
    }

    private class KeepAliveTask implements Runnable
    {
        @Override
        public void run()
        {
            // Skips a run once this task is no longer the current one, for instance after
            // cancelKeepAlive cleared the field.
            if (this != keepAliveTask) {
                return;
            }

            handleKeepAliveDone(BGReportJobService.this);
        }
    }

    static void handleKeepAliveDone(BGReportJobService service)
    {
        service.onKeepAliveDone();
    }

    /**
     * Clears the pending set without finishing the jobs; callers that need them finished copy the
     * set first.
     */
    private void stopAndCleanup()
    {
        logDebug("onStopping");

        pendingJobs.clear();
        cancelKeepAlive();
        unregisterReportListener();
    }

    private void scheduleKeepAlive()
    {
        logDebug("Scheduling keep alive");
        keepAliveTask = new KeepAliveTask();
        // The delay is getTimeoutMillis, five seconds with default settings, read from the
        // manager's config at the moment of posting.
        scheduler.postDelayed(keepAliveTask, appComponentProvider.get().getConfig().getTimeoutMillis());
    }

    private void onKeepAliveDone()
    {
        logDebug("Keep alive period done");

        keepAliveTask = null;

        // Copy the jobs before stopAndCleanup() clears them
        List<JobParameters> jobsCopy = new ArrayList<>(pendingJobs);
        stopAndCleanup();
        for (JobParameters job: jobsCopy) {
            finishJob(job);
        }
    }

    private void cancelKeepAlive()
    {
        // Clears the field before removing the callback, so a task that still runs sees it is
        // stale and returns.
        KeepAliveTask task = keepAliveTask;
        if (task == null) {
            return;
        }
        keepAliveTask = null;
        scheduler.removeCallbacks(task);
    }

    Runnable getKeepAliveRunnable() {
        return keepAliveTask;
    }

    BGReportManager.BuildingInProgressListener getReportListenerField()
    {
        return reportListener;
    }

}
