/*
 * Checks that GlobalAnalyticEventDetector, once initialized, logs closeApp while the app is
 * hidden. A recording logger collects event names from O2EventLog. Real collaborators are built
 * first: the settings context, a BGReportManager whose work runs inline, and a visibility monitor
 * initialized on the app. Only then is the detector created and initialized.
 */
package com.dranenor.mobile4.app

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dranenor.app.AppVisibilityMonitor
import com.dranenor.speedtest.app.AppVersionManager
import com.dranenor.speedtestengine.SettingsDbShim
import com.dranenor.speedtestengine.StaticSettingsDb
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManagerPersistenceImpl
import com.dranenor.tools.logging.O2EventLog
import com.dranenor.tools.logging.O2EventLogger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's open/close analytics events, as the start-up queue registers the detector. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GlobalAnalyticEventDetectorTest {

    @Test
    fun aHiddenAppRecordsCloseApp() {
        val events = mutableListOf<String>()
        // The logger is added on O2EventLog itself, not on an instance, and must be in place
        // before initialize() for the event to be recorded.
        O2EventLog.addLogger(object : O2EventLogger {
            override fun getName() = "GlobalAnalyticEventDetectorTest"
            override fun setUserId(userId: String?) {}
            override fun setAttribute(attrName: String, attrValue: String?) {}
            override fun removeAttribute(attrName: String) {}
            override fun addEvent(eventName: String, attrs: Map<String, Any?>) { events += eventName }
        })
        val app = ApplicationProvider.getApplicationContext<Application>()
        StaticSettingsDb.setContext(app)
        // The first argument runs each Runnable it is given at once on the calling thread, so work
        // handed to it is done before the assertion.
        val bgReportManager = BGReportManager({ it.run() }, BGReportManagerPersistenceImpl(SettingsDbShim(), null), null, null, null)
        val monitor = AppVisibilityMonitor.create().also { it.initialize(app) }

        GlobalAnalyticEventDetector(monitor, bgReportManager, AppVersionManager(app), app).initialize()

        // List equality demands exactly one event, and that it is closeApp.
        assertEquals(listOf("closeApp"), events)
    }
}
