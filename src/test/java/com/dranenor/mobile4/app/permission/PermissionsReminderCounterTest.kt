/*
 * Tests that PermissionsReminderCounter counts finished speed tests only while permissions are
 * missing. observeDependencies either registers a ServerSource listener with the SpeedTestHandler
 * or does nothing. The test subclass of SpeedTestHandler is built with all-null arguments and
 * overrides addListener, so the registered listener is only captured in joined. Counts are then
 * read back through a second PermissionsDataSourceImpl on the same application.
 */
package com.dranenor.mobile4.app.permission

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dranenor.speedtest.app.permissions.PermissionsManagerImpl
import com.dranenor.speedtestengine.ServerSource
import com.dranenor.speedtestengine.SpeedTestHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The permissions reminder's test count: each finished test counts while location or telephony
 * is missing; with both granted the counter never joins the handler.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionsReminderCounterTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Set by the handler when the counter registers; null means no listener was added.
     */
    private var joined: ServerSource? = null
    private val handler = object : SpeedTestHandler(null, null, null, null, null, null, null, null, null, null, null) {
        override fun addListener(listener: ServerSource) { joined = listener }
    }

    private fun counter(): PermissionsReminderCounter {
        // A new checker on each call reads the shadow grants as they stand at that moment.
        val checker = PermissionsManagerImpl(app).also { it.initialize() }
        return PermissionsReminderCounter(PermissionsDataSourceImpl(app), checker)
    }

    @Test
    fun finishedTestsCountOnlyWhilePermissionsAreMissing() {
        // A separate data source on the same application; the assertion expects it to see the
        // count the counter wrote.
        val data = PermissionsDataSourceImpl(app)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        counter().observeDependencies(handler)
        // With only location granted, a listener must have been registered; the !! fails the test
        // otherwise.
        val listener = joined!!
        listener.onTestComplete()
        listener.onTestComplete()
        // An error does not count: two completed tests give a count of 2.
        listener.onTestError(null)
        assertEquals(2, data.currentNumberOfTestForReminder().blockingGet())

        // Reset so that a null after the next call shows that nothing registered.
        joined = null
        // Location and phone state are now both granted, so the new counter adds no listener.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        counter().observeDependencies(handler)
        assertNull(joined)
    }
}
