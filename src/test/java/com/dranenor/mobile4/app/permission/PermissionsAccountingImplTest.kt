/*
 * Tests of how PermissionsAccountingImpl classifies a lost permission when a screen starts, and of
 * its Eot notification prompt timing and flags. startScreen creates and starts a bare Activity.
 * The tests expect the accounting to re-check at that moment, so every change to grants or stored
 * timestamps is followed by startScreen before the asserts. grant() and revoke() change the shadow
 * app's grants and wait for the checker to refresh. The settings database and the checker are
 * lazy, so they are first built inside a test, after setUp has bound StaticSettingsDb to the
 * context.
 */
package com.dranenor.mobile4.app.permission

import android.Manifest
import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dranenor.speedtest.app.permissions.PermissionsManagerImpl
import com.dranenor.speedtestengine.SettingsDbShim
import com.dranenor.speedtestengine.StaticSettingsDb
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * How the accounting tells permission losses apart when a screen starts, and the end-of-test
 * notification prompt interval.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionsAccountingImplTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Lazy so that it is built only after setUp has given StaticSettingsDb its context.
     */
    private val settingsDb by lazy { SettingsDbShim() }
    private val checker by lazy { PermissionsManagerImpl(app).also { it.initialize() } }

    @Before
    fun setUp() {
        StaticSettingsDb.setContext(app)
    }

    private fun startScreen() {
        // Only create and start are run, and that is what these tests expect to trigger the
        // accounting's check.
        Robolectric.buildActivity(Activity::class.java).create().start()
    }

    private fun grant(vararg permissions: String) {
        shadowOf(app).grantPermissions(*permissions)
        checker.updatePermissionsState().blockingAwait()
    }

    private fun revoke(vararg permissions: String) {
        shadowOf(app).denyPermissions(*permissions)
        checker.updatePermissionsState().blockingAwait()
    }

    @Test
    fun everythingLostAfterMonthsUnusedIsAnAutoResetUntilHandled() {
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        // Built after the grants, so the first screen start sees all three granted; that is the
        // baseline a later loss is compared against.
        val accounting = PermissionsAccountingImpl(app, checker, settingsDb)
        startScreen()
        assertFalse(accounting.isAutoResetDetected())

        revoke(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        // Backdates the last-access time by 91 days. With every permission lost and this gap, the
        // loss counts as an auto reset.
        settingsDb.putLong(
            PermissionsAccountingImpl.KEY_LAST_ACCESSED_TIMESTAMP,
            System.currentTimeMillis() - TimeUnit.DAYS.toMillis(91)
        )
        startScreen()
        assertTrue(accounting.isAutoResetDetected())
        // Only the auto-reset case is reported; the two location-specific checks stay false.
        assertFalse(accounting.isLocationDowngradedBeforeAutoRevoke())
        assertFalse(accounting.isOTPForLocationPermissionDetected())

        // Once marked handled, the auto reset is no longer reported on the next screen start, even
        // though the permissions are still revoked.
        accounting.markAutoResetCompleted()
        startScreen()
        assertFalse(accounting.isAutoResetDetected())
    }

    @Test
    fun locationLostSoonAfterUseIsAnExpiredOneTimeGrant() {
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val accounting = PermissionsAccountingImpl(app, checker, settingsDb)
        // Baseline start with location granted; no timestamp is backdated in this test.
        startScreen()

        revoke(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // Only location is lost, soon after the last screen, so this is reported as the OTP case
        // and not as an auto reset.
        startScreen()
        assertFalse(accounting.isAutoResetDetected())
        assertTrue(accounting.isOTPForLocationPermissionDetected())

        // The answer to the re-prompt is recorded, so the loss is not reported again.
        accounting.recordPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        assertFalse(accounting.isOTPForLocationPermissionDetected())
    }

    @Test
    fun endOfTestNotificationPromptIsDueOnceAMonth() {
        val accounting = PermissionsAccountingImpl(app, checker, settingsDb)
        // On a fresh settings database the prompt has never been shown, so it is due.
        assertTrue(accounting.isEotNotificationPromptExceedThreshold())
        // Showing it stores the current time, and the prompt is not due again right away.
        accounting.setEotNotificationPromptShown()
        assertFalse(accounting.isEotNotificationPromptExceedThreshold())
        // Moving the stored time back 31 days makes the prompt due again.
        settingsDb.putLong(
            PermissionsAccountingImpl.KEY_EOT_PROMPT_TIMESTAMP,
            System.currentTimeMillis() - TimeUnit.DAYS.toMillis(31)
        )
        assertTrue(accounting.isEotNotificationPromptExceedThreshold())

        // The don't-ask-again flag and the explicit acknowledgement are separate: setting one
        // leaves the other false.
        accounting.setEotDontAskAgain(true)
        assertTrue(accounting.eotDontAskAgain)
        assertFalse(accounting.notificationExplicitAcknowledge)
        accounting.setNotificationExplicitAcknowledge()
        assertTrue(accounting.notificationExplicitAcknowledge)
    }
}
