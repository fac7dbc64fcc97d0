/*
 * Tests of what is derived from the grants held by one PermissionsManagerImpl: the tutorial type
 * picked by PermissionTutorialPolicyImpl, and the user properties written by
 * PermissionsStateAnalyticsReporter. grant() changes the shadow app's grants and then waits for
 * the checker to refresh, so the policy and the reporter read the new state. The reporting test
 * captures properties with its own recording logger.
 */
package com.dranenor.mobile4.app.permission

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dranenor.speedtest.app.permissions.PermissionsManagerImpl
import com.dranenor.tools.logging.EventLogger
import com.dranenor.tools.logging.O2EventLogger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * What the app reads from the current grants: the background-location tutorial to show, and the
 * permission user properties reported when the app comes to the foreground.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionStateReportingTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Initialized once per test instance; grant() refreshes it afterwards.
     */
    private val checker = PermissionsManagerImpl(app).also { it.initialize() }

    private fun grant(vararg permissions: String) {
        shadowOf(app).grantPermissions(*permissions)
        // Blocks until the refresh completes, so the very next read sees the grants just made.
        checker.updatePermissionsState().blockingAwait()
    }

    @Test
    fun tutorialFollowsTheGrantedLocationPrecision() {
        val policy = PermissionTutorialPolicyImpl(checker)
        // With nothing granted, the policy asks for precise location.
        assertEquals(PermissionTutorialPolicy.PermissionTutorialType.PRECISE_REQUIRED, policy.calculateTutorialType())

        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // Coarse plus fine location moves the tutorial to PRECISE_ACQUIRED.
        assertEquals(PermissionTutorialPolicy.PermissionTutorialType.PRECISE_ACQUIRED, policy.calculateTutorialType())

        grant(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // Adding background location on top leaves no tutorial to show.
        assertEquals(PermissionTutorialPolicy.PermissionTutorialType.NONE, policy.calculateTutorialType())
    }

    @Test
    fun comingToTheForegroundReportsEachPermission() {
        val properties = mutableMapOf<String, String?>()
        EventLogger.addEventLogger(object : O2EventLogger {
            override fun getName(): String = "recording"
            override fun setUserId(userId: String?) = Unit
            override fun setAttribute(attrName: String, attrValue: String?) {
                properties[attrName] = attrValue
            }
            override fun removeAttribute(attrName: String) {
                properties.remove(attrName)
            }
            override fun addEvent(eventName: String, attrs: Map<String, Any?>) = Unit
        })
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE)

        val reporter = PermissionsStateAnalyticsReporter(checker)
        // A change to not visible writes no property.
        reporter.onAppVisibleStateChange(false)
        assertEquals(emptyMap<String, String?>(), properties)

        reporter.onAppVisibleStateChange(true)
        // Unlike the "true"/"false" attributes written for request results, these values are whole
        // event-style strings ending in Granted or Denied.
        assertEquals("coarseLocationPermissionGranted", properties["coarseLocationPermission"])
        assertEquals("fineLocationPermissionDenied", properties["fineLocationPermission"])
        assertEquals("bgLocationPermissionDenied", properties["bgLocationPermission"])
        assertEquals("phonePermissionGranted", properties["phonePermission"])
        // Five properties are written in all: the four checked by name plus one more that the test
        // does not name.
        assertEquals(5, properties.size)
    }
}
