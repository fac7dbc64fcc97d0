/*
 * Tests drive the background report scheduler against Robolectric's JobScheduler and read back
 * each pending JobInfo by its id. setUp names the service class of both job kinds before the
 * scheduler is created, and the report test checks that the pending job targets that class.
 * scheduleJob takes the current settings and a job id. Calling it again with changed settings
 * replaces the pending job, or removes it when the settings give a zero maximum age.
 */
package com.dranenor.speedtestengine.reporting.bgreports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.dranenor.androidcompat.JobInfoCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

/** The two background report jobs, kept scheduled with the system's JobScheduler from the settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BGReportJobSchedulerTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private JobScheduler jobs;
    private BGReportJobScheduler scheduler;

    @Before
    public void setUp() {
        jobs = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The service names are set on shared enum constants, so they must be set before any job
        // is built from those constants.
        BGReportJobScheduler.BGReportJobInfo.BGREPORT.setServiceName(
                "com.dranenor.speedtestengine.reporting.bgreports.BGReportJobServiceImpl");
        BGReportJobScheduler.BGReportJobInfo.CONNECT.setServiceName(
                "com.dranenor.speedtestengine.reporting.bgreports.NetworkConnectJobService");
        // The factory receives the connect job info first and the report job info second.
        scheduler = BGReportJobSchedulerFactory.createJobScheduler(context,
                BGReportJobScheduler.BGReportJobInfo.CONNECT, BGReportJobScheduler.BGReportJobInfo.BGREPORT);
    }

    private JobInfo pending(int id) {
        // Returns null when no job with this id is pending, which is how the tests check
        // cancellation.
        return jobs.getPendingJob(id);
    }

    @Test
    public void reportJobRunsPeriodicallyAtTheSettingsInterval() {
        BGReportSettings settings = BGReportSettings.createDefault();

        scheduler.scheduleJob(settings, BGReportJobScheduler.BGReportJobInfo.BGREPORT.id);

        JobInfo job = pending(BGReportJobScheduler.BGReportJobInfo.BGREPORT.id);
        // The report job is periodic and persisted across reboots, and its interval is taken
        // directly from the settings.
        assertTrue(job.isPeriodic());
        assertTrue(job.isPersisted());
        assertEquals(settings.getIntervalMillis(), job.getIntervalMillis());
        // The flex window is derived from the interval by the compat helper rather than set on its
        // own.
        assertEquals(JobInfoCompat.getFlexMillis(settings.getIntervalMillis()), job.getFlexMillis());
        assertEquals("com.dranenor.speedtestengine.reporting.bgreports.BGReportJobServiceImpl",
                job.getService().getClassName());
    }

    @Test
    public void connectJobFollowsTheUnmeteredSettingAndIsCancelledWithoutMaxAge() {
        BGReportSettings settings = BGReportSettings.createDefault();
        // With a six-hour maximum age the connect job gets scheduled, and the last step shows that
        // a zero age removes it.
        settings.setMaxAgeMillis(TimeUnit.HOURS.toMillis(6));
        settings.setRequiresUnmetered(true);
        int id = BGReportJobScheduler.BGReportJobInfo.CONNECT.id;

        scheduler.scheduleJob(settings, id);
        // Requiring unmetered maps to the unmetered network type, and clearing it reschedules the
        // same id with any network.
        assertEquals(JobInfo.NETWORK_TYPE_UNMETERED, pending(id).getNetworkType());

        settings.setRequiresUnmetered(false);
        scheduler.scheduleJob(settings, id);
        assertEquals(JobInfo.NETWORK_TYPE_ANY, pending(id).getNetworkType());

        settings.setMaxAgeMillis(0);
        // A zero maximum age cancels the connect job instead of scheduling it.
        scheduler.scheduleJob(settings, id);
        assertNull(pending(id));
    }

    @Test
    public void cancelTouchesOnlyTheNamedJob() {
        BGReportSettings settings = BGReportSettings.createDefault();
        settings.setMaxAgeMillis(TimeUnit.HOURS.toMillis(6));
        scheduler.scheduleJob(settings, BGReportJobScheduler.BGReportJobInfo.BGREPORT.id);
        scheduler.scheduleJob(settings, BGReportJobScheduler.BGReportJobInfo.CONNECT.id);

        scheduler.cancelJob(BGReportJobScheduler.BGReportJobInfo.BGREPORT.id);
        // Cancelling an id that has no job must not throw or affect other jobs.
        scheduler.cancelJob(99);

        assertNull(pending(BGReportJobScheduler.BGReportJobInfo.BGREPORT.id));
        // Only the connect job is still pending.
        assertEquals(1, jobs.getAllPendingJobs().size());
    }
}
