/*
 * A single Robolectric test starts a background report job whose fields are filled by hand through
 * the generated members injector rather than the app graph. The manager gets an executor that runs
 * work on the calling thread and settings persistence with a null prefix, and its other
 * collaborators are null. After the main looper idles, the shadow service shows the job finished
 * without a reschedule, and the last-run time is stored in settings.
 */
package com.dranenor.speedtestengine.reporting.bgreports

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dranenor.framework.IHandlerImpl
import com.dranenor.speedtest.sensors.SignificantMotionMonitor
import com.dranenor.speedtestengine.SettingsDbShim
import com.dranenor.speedtestengine.StaticSettingsDb
import io.reactivex.Completable
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The background report job, its fields filled through the graph's members injector: with
 * reporting off it ends at once (not rescheduled) and records its run for the next too-soon check.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BGReportJobServiceTest {

    /**
     * Overrides injection and the job's work so that the service runs without an app component.
     */
    class Job : BGReportJobService() {
        override fun inject() {
            val settings = SettingsDbShim()
            // Each runnable runs on the calling thread, so the manager's work completes
            // synchronously within the call.
            val manager = BGReportManager({ it.run() }, BGReportManagerPersistenceImpl(settings, null), null, null, null)
            BGReportJobService_MembersInjector.injectMHandler(this, IHandlerImpl(Handler(Looper.getMainLooper())))
            BGReportJobService_MembersInjector.injectMBGRManagerProvider(this) { manager }
            // Each provider lambda returns the same instance every time, except this one, which
            // builds a new motion monitor on each call.
            BGReportJobService_MembersInjector.injectMSignificantMotionMonitorProvider(this) { SignificantMotionMonitor(this) }
            BGReportJobService_MembersInjector.injectMSettingsDbProvider(this) { settings }
        }

        /**
         * The job's work completes immediately, so only the finishing path is exercised.
         */
        override fun createJobCompletable(): Completable = Completable.complete()
    }

    @Test
    fun jobWithReportingOffFinishesAtOnceAndRecordsItsRun() {
        // Settings storage needs the application context before the service is created.
        StaticSettingsDb.setContext(ApplicationProvider.getApplicationContext<Application>())
        val job = Robolectric.buildService(Job::class.java).create().get()

        // Returning true means the job continues asynchronously, and the JobParameters are null
        // here.
        assertTrue(job.onStartJob(null))
        // Idling runs the work posted to the main looper so the job can finish.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(shadowOf(job).isJobFinished)
        assertFalse(shadowOf(job).isRescheduleNeeded)
        // The last-run time is read under its settings key through a new shim, and any value above
        // zero shows it was written.
        assertTrue(SettingsDbShim().getLong("bgReportLastRunMillis:Long", 0) > 0)
    }
}
