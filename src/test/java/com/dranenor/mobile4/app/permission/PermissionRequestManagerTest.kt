/*
 * Robolectric tests that follow a permission request from announcement to result, and the
 * analytics written for request results. setUp registers a recording logger with EventLogger, so
 * attribute writes and events from the code under test land in the attributes map and the events
 * list that each test asserts on. The first test wires PermissionsManagerImpl,
 * PermissionsAccountingImpl and PermissionRequestManagerImpl around one shared permissions
 * manager. It prepares a request, grants one permission on the shadow app, then completes the
 * request and checks what is published, refreshed and logged. The second test calls
 * handlePermissionResults directly with hand-built arrays to pin down which events come out and in
 * what order.
 */
package com.dranenor.mobile4.app.permission

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dranenor.mobile4.app.analytics.handlePermissionResults
import com.dranenor.speedtest.app.permissions.PermissionsManagerImpl
import com.dranenor.speedtestengine.SettingsDbShim
import com.dranenor.speedtestengine.StaticSettingsDb
import com.dranenor.tools.logging.EventLogger
import com.dranenor.tools.logging.O2EventLogger
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A permission request through the graph's PermissionRequestManagerImpl, and the analytics the
 * request results are reported with (PermissionAnalyticsKt).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionRequestManagerTest {

    /**
     * The settings database is given this context in setUp, before any test builds a
     * SettingsDbShim.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Holds the last value written for each attribute name; removeAttribute deletes the key, so a
     * removed attribute and one set to null both read back as null.
     */
    private val attributes = mutableMapOf<String, String?>()
    /**
     * Events in the order they were logged, each as its name paired with its attribute map.
     */
    private val events = mutableListOf<Pair<String, Map<String, Any?>>>()

    @Before
    fun setUp() {
        StaticSettingsDb.setContext(app)
        // Recording logger: only attribute and event calls are kept; the user id and name are not
        // used by the tests.
        EventLogger.addEventLogger(object : O2EventLogger {
            override fun getName(): String = "recording"
            override fun setUserId(userId: String?) = Unit
            override fun setAttribute(attrName: String, attrValue: String?) {
                attributes[attrName] = attrValue
            }
            override fun removeAttribute(attrName: String) {
                attributes.remove(attrName)
            }
            override fun addEvent(eventName: String, attrs: Map<String, Any?>) {
                events.add(eventName to attrs)
            }
        })
    }

    @Test
    fun requestIsAnnouncedAndItsResultPublishedRecordedAndReported() {
        // The one initialized manager is shared by the accounting and the request manager, so a
        // refresh made while completing the request shows in the later
        // isCoarseLocationPermissionGranted check.
        val permissionsManager = PermissionsManagerImpl(app).also { it.initialize() }
        val accounting = PermissionsAccountingImpl(app, permissionsManager, SettingsDbShim())
        val manager = PermissionRequestManagerImpl(accounting, permissionsManager, app)
        // Both test observers subscribe before the request is prepared, so neither the
        // announcement nor the result can be missed.
        val requests = manager.observeRequests().test()
        val results = manager.permissionRequestResultsObservable().test()
        val permissions = listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE)

        manager.preparePermissionRequest(REQUEST_CODE_FIRST, permissions).subscribe()
        // Runs the tasks queued on the main looper, so anything the request posts there has
        // happened before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        requests.assertValue(PermissionRequest(REQUEST_CODE_FIRST, permissions))

        // The shadow app's grants are made to match the results passed next: coarse location
        // granted, phone state denied.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // "speedtest" is the screen name; it comes back as the screen attribute of the first
        // logged event.
        val done = manager.completePermissionRequest(
            REQUEST_CODE_FIRST,
            listOf(
                SystemPermissionRequestResult(Manifest.permission.ACCESS_COARSE_LOCATION, true, false),
                SystemPermissionRequestResult(Manifest.permission.READ_PHONE_STATE, false, false)
            ),
            "speedtest"
        ).test()
        shadowOf(Looper.getMainLooper()).idle()

        done.assertComplete()
        // The Complete result holds one PermissionState per requested permission, in request
        // order, with the granted flag from the matching system result.
        results.assertValue(
            PermissionRequestResult.Complete(
                REQUEST_CODE_FIRST,
                listOf(
                    PermissionState(Manifest.permission.ACCESS_COARSE_LOCATION, true),
                    PermissionState(Manifest.permission.READ_PHONE_STATE, false)
                )
            )
        )
        // The permissions manager was refreshed with the new grant.
        assertEquals(true, permissionsManager.isCoarseLocationPermissionGranted())
        // Request analytics store each permission attribute as the string "true" or "false".
        assertEquals("true", attributes["coarseLocationPermission"])
        assertEquals("false", attributes["phonePermission"])
        // One event per known permission, with the suffix taken from its result: coarse location
        // granted, then phone denied.
        assertEquals(
            listOf("coarseLocationPermissionGranted", "phonePermissionDenied"),
            events.map { it.first }
        )
        // The first event carries the screen passed to completePermissionRequest, and isReprompt
        // is the string "true" on this path.
        assertEquals(mapOf("screen" to "speedtest", "isReprompt" to "true"), events[0].second)
    }

    @Test
    fun resultAnalyticsFollowTheRequestShape() {
        // Platform result codes, in the form the permission callback hands them over.
        val granted = android.content.pm.PackageManager.PERMISSION_GRANTED
        val denied = android.content.pm.PackageManager.PERMISSION_DENIED

        // Arrays of different length: nothing is reported.
        handlePermissionResults(app, arrayOf(Manifest.permission.READ_PHONE_STATE), intArrayOf(), "maps")
        // One permission but no result code: the lengths differ, so nothing is logged at all.
        assertEquals(emptyList<Pair<String, Map<String, Any?>>>(), events)

        // An empty (cancelled) request is one cancel event for the screen.
        handlePermissionResults(app, arrayOf(), intArrayOf(), "maps")
        // Empty arrays count as a cancelled request and give exactly one cancel event, tagged with
        // the screen.
        assertEquals(listOf("permissionsRequestCancel" to mapOf("screen" to "maps")), events)
        // Cleared so that each later assertion sees only the events of the call just before it.
        events.clear()

        // Background requested: coarse, fine, then background, then phone; unknown ones skipped.
        handlePermissionResults(
            app,
            arrayOf(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            intArrayOf(granted, denied, granted, granted, granted),
            "onboarding"
        )
        // Output order is fixed whatever the input order: the input was phone, background, camera,
        // fine, coarse, and the output is coarse, fine, background, phone. CAMERA logs nothing.
        // Background is denied because its code, second in the array, is PERMISSION_DENIED.
        assertEquals(
            listOf(
                "coarseLocationPermissionGranted",
                "fineLocationPermissionGranted",
                "bgLocationPermissionDenied",
                "phonePermissionGranted"
            ),
            events.map { it.first }
        )
        // On this path the event attributes hold only the screen, with no isReprompt key.
        assertEquals(mapOf("screen" to "onboarding"), events[0].second)
        // The background attribute follows its denied result code.
        assertEquals("false", attributes["bgLocationPermission"])
        events.clear()

        // Fine granted now while background was granted before: background is reported as allowed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // Only fine location is in the arrays, but background is already granted on the shadow
        // app. A second event, bgLocationPermissionGranted, follows, so background is reported
        // from the current grant rather than from the arrays.
        handlePermissionResults(app, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(granted), "maps")
        assertEquals(
            listOf("fineLocationPermissionGranted", "bgLocationPermissionGranted"),
            events.map { it.first }
        )
    }
}
