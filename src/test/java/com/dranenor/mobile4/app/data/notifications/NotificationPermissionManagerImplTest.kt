/*
 * Builds NotificationPermissionManagerImpl over the real permission manager, accounting and
 * request manager. Reflective proxies answer for visibility, analytics and results, and a
 * FrameLayout serves as the screen the prompt is added to. Notifications start disabled. An engine
 * test-start callback brings up the pre-prompt, and clicking its ok button publishes a system
 * permission request. Completing that request with a grant turns the observed permission to true.
 * The main looper is idled after each step so that work posted to the main thread runs before the
 * checks.
 */
package com.dranenor.mobile4.app.data.notifications

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.dranenor.app.AppVisibilityMonitor
import com.dranenor.mobile4.app.analytics.NotificationAnalytics
import com.dranenor.mobile4.app.data.accounts.results.ResultsManager
import com.dranenor.mobile4.app.data.notifications.dialog.NotificationPermissionRequestDialog
import com.dranenor.mobile4.app.permission.PermissionRequest
import com.dranenor.mobile4.app.permission.PermissionRequestManagerImpl
import com.dranenor.mobile4.app.permission.PermissionsAccountingImpl
import com.dranenor.mobile4.app.permission.PermissionsUtilsImpl
import com.dranenor.mobile4.app.permission.SystemPermissionRequestResult
import com.dranenor.speedtest.app.permissions.PermissionsManagerImpl
import com.dranenor.speedtestengine.ServerSource
import com.dranenor.speedtestengine.SettingsDbShim
import com.dranenor.speedtestengine.SpeedTestHandler
import com.dranenor.speedtestengine.StaticSettingsDb
import com.dranenor.speedtestengine.config.SpeedTestConfig
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.syrario.android.speedtest.china.R
import java.lang.reflect.Proxy

/**
 * The end-of-test notification prompt: while a test runs in the foreground without the
 * notification permission, a user with results gets the pre-prompt; its ok button asks the system
 * for the permission, and the answer to that request is published.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationPermissionManagerImplTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Names of the NotificationAnalytics methods called, in call order.
     */
    private val analytics = mutableListOf<String>()
    private var engine: ServerSource? = null
    /**
     * All constructor arguments are null, and only addListener is overridden, so the test holds
     * the engine listener and can fire callbacks on it.
     */
    private val handler = object : SpeedTestHandler(null, null, null, null, null, null, null, null, null, null, null) {
        override fun addListener(listener: ServerSource) { engine = listener }
    }

    /**
     * Implements interface T with java.lang.reflect.Proxy and answers every call by method name
     * alone, ignoring the arguments. A null answer to a method with a primitive return type would
     * throw.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Before
    fun setUp() {
        StaticSettingsDb.setContext(app)
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun aRunningTestInTheForegroundBringsThePromptWhoseOkAsksTheSystem() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Notifications start disabled; they are enabled only after the grant further down.
        notifications.setNotificationsEnabled(false)
        val permissions = PermissionsManagerImpl(app).also { it.initialize() }
        val accounting = PermissionsAccountingImpl(app, permissions, SettingsDbShim())
        val requests = PermissionRequestManagerImpl(accounting, permissions, app)
        val manager = NotificationPermissionManagerImpl(
            app, handler, permissions,
            proxy<AppVisibilityMonitor> { null },
            proxy<NotificationAnalytics> { analytics += it; null },
            accounting, requests, PermissionsUtilsImpl(),
            proxy<ResultsManager> { if (it == "hasTestResults") Single.just(true) else null }
        )
        val screen = FrameLayout(app)
        // The prompt is added as a child of this view and is read back below as child 0.
        manager.attach(screen)
        manager.initialize()
        // Subscribed before the test starts, so the initial false is recorded first.
        val granted = manager.observeNotifcationPermission().test()
        val asked = requests.observeRequests().test()

        // The captured engine listener reports a test start. In this test, that is what brings up
        // the prompt.
        engine!!.onTestStarted(SpeedTestConfig.createDefault())
        ShadowLooper.idleMainLooper()

        assertTrue(manager.isNotificationPermissionShown())
        assertFalse(accounting.isEotNotificationPromptExceedThreshold)
        // The dialog must be the first child added to the screen, or the cast fails.
        val dialog = screen.getChildAt(0) as NotificationPermissionRequestDialog
        assertEquals(View.VISIBLE, dialog.visibility)
        assertEquals(app.getString(R.string.turn_on), dialog.findViewById<android.widget.Button>(R.id.ok_button)!!.text)

        dialog.findViewById<View>(R.id.ok_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The click publishes one request, with request code 2003, asking for POST_NOTIFICATIONS
        // only.
        asked.assertValue(PermissionRequest(2003, listOf(Manifest.permission.POST_NOTIFICATIONS)))

        // The system grant and the enabled state are both set before the result is reported.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        notifications.setNotificationsEnabled(true)
        // The result lists the permission as granted. The returned Completable is checked after
        // the main looper has run.
        val done = requests.completePermissionRequest(
            2003, listOf(SystemPermissionRequestResult(Manifest.permission.POST_NOTIFICATIONS, true, false))
        ).test()
        ShadowLooper.idleMainLooper()
        done.assertComplete()

        // false from the initial state, then true after the grant, with no value in between.
        granted.assertValues(false, true)
        // Completing the request with a grant also leaves the explicit-acknowledge flag set.
        assertTrue(accounting.notificationExplicitAcknowledge)
        // One analytics call for showing the prompt and one for the confirmed request, in that
        // order.
        assertEquals(
            listOf("sendOpenEotNotificationPermissionsRequestPrompt", "sendUserEotNotificationRequestConfirmed"),
            analytics
        )
    }
}
