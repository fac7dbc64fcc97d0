/*
 * Builds the push-permission delegate over the app's real permission classes under Robolectric.
 * The notification setting is flipped through the NotificationManager shadow. Each test checks
 * shouldShowPushPermissionDialog after a change to that setting, to the shown mark, or to the
 * don't-show-again flag. StaticSettingsDb gets the application context before any permission
 * object is created.
 */
package com.dranenor.mobile4.screens.main.downdetector.favorites

import android.app.Application
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.dranenor.mobile4.app.permission.PermissionRequestManagerImpl
import com.dranenor.mobile4.app.permission.PermissionsAccountingImpl
import com.dranenor.mobile4.app.permission.PermissionsUtilsImpl
import com.dranenor.speedtest.app.permissions.PermissionsManagerImpl
import com.dranenor.speedtestengine.SettingsDbShim
import com.dranenor.speedtestengine.StaticSettingsDb
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The push-permission dialog after adding an outage favourite (DowndetectorPushPermissionDelegateImpl
 * over the app's permission accounting): offered only while notifications are off, not again
 * within the prompt's waiting time once shown, and never after "don't ask again".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DowndetectorPushPermissionTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var delegate: DowndetectorPushPermissionDelegateImpl

    @Before
    fun setUp() {
        StaticSettingsDb.setContext(app)
        // initialize runs before the manager is handed on, so the accounting, the delegate and the
        // request manager all get the same initialised instance.
        val permissions = PermissionsManagerImpl(app).also { it.initialize() }
        val accounting = PermissionsAccountingImpl(app, permissions, SettingsDbShim())
        // The delegate and the request manager are given the same accounting and permissions
        // objects, so both work over one pair of instances.
        delegate = DowndetectorPushPermissionDelegateImpl(accounting, permissions, PermissionsUtilsImpl(),
            PermissionRequestManagerImpl(accounting, permissions, app))
    }

    /**
     * Sets what the shadowed NotificationManager reports for notifications being enabled. Each
     * following shouldShowPushPermissionDialog call is expected to reflect the new value.
     */
    private fun notificationsEnabled(enabled: Boolean) =
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(enabled)

    @Test
    fun offeredWhileNotificationsAreOffAndNotAgainOnceShown() {
        notificationsEnabled(true)
        assertFalse(delegate.shouldShowPushPermissionDialog())

        notificationsEnabled(false)
        assertTrue(delegate.shouldShowPushPermissionDialog())
        // Once marked as shown, the dialog is not offered again straight away, even though
        // notifications are still off.
        delegate.setPushPermissionDialogShown()
        assertFalse(delegate.shouldShowPushPermissionDialog())
    }

    @Test
    fun dontAskAgainStopsIt() {
        notificationsEnabled(false)
        delegate.setDontShowAgain(true)
        assertFalse(delegate.shouldShowPushPermissionDialog())
        // Clearing the flag brings the offer back, so the flag alone blocked it in the check
        // above.
        delegate.setDontShowAgain(false)
        assertTrue(delegate.shouldShowPushPermissionDialog())
    }
}
