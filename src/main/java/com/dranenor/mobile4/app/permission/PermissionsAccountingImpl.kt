package com.dranenor.mobile4.app.permission

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.dranenor.speedtest.app.permissions.PermissionsChecker
import com.dranenor.speedtestengine.SettingsDb
import java.util.concurrent.TimeUnit

/**
 * Keeps in SettingsDb the grant state of the location and phone permissions as last seen, and the
 * time the app was last used, so that losses can be told apart when a screen starts: everything
 * lost after a long time unused is the system's auto-reset; location alone lost is a one-time
 * grant that ran out. Also holds the end-of-test notification prompt answers.
 */
class PermissionsAccountingImpl(
    application: Application,
    private val permissionsChecker: PermissionsChecker,
    private val settingsDb: SettingsDb
) : PermissionsAccounting, Application.ActivityLifecycleCallbacks {

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    private fun grantKey(permission: String) = "pa_grant_status_$permission:Boolean"

    private fun wasGranted(permission: String) = settingsDb.getBoolean(grantKey(permission), false)

    override fun recordPermissions(vararg permissions: String) {
        if (!settingsDb.getBoolean(KEY_ACCOUNTING_ENABLED, true)) return
        for (permission in permissions) {
            settingsDb.putBoolean(grantKey(permission), permissionsChecker.isPermissionGranted(permission))
        }
    }

    /**
     * The first start records what is granted; later starts compare with the record. The use time
     * is stamped after the check, so the check sees how long the app went unused.
     */
    private fun checkPermissionLosses() {
        if (!settingsDb.hasSetting(grantKey(Manifest.permission.ACCESS_COARSE_LOCATION))) {
            recordPermissions(*TRACKED_PERMISSIONS)
        } else if (isEverythingLost() && hasBeenUnusedLongEnough()) {
            settingsDb.putBoolean(KEY_AUTO_RESET_DETECTED, true)
        }
        settingsDb.putLong(KEY_LAST_ACCESSED_TIMESTAMP, System.currentTimeMillis())
    }

    private fun isEverythingLost(): Boolean =
        TRACKED_PERMISSIONS.any { wasGranted(it) } &&
            TRACKED_PERMISSIONS.none { permissionsChecker.isPermissionGranted(it) }

    private fun hasBeenUnusedLongEnough(): Boolean {
        val lastAccess = settingsDb.getLong(KEY_LAST_ACCESSED_TIMESTAMP, -1)
        return lastAccess >= 0 &&
            System.currentTimeMillis() - lastAccess > TimeUnit.DAYS.toMillis(AUTO_RESET_INACTIVITY_DAYS)
    }

    override fun isAutoResetDetected(): Boolean = settingsDb.getBoolean(KEY_AUTO_RESET_DETECTED, false)

    /**
     * The reset is handled: the record is brought up to date, so the losses are not found again.
     */
    override fun markAutoResetCompleted() {
        settingsDb.putBoolean(KEY_AUTO_RESET_DETECTED, false)
        recordPermissions(*TRACKED_PERMISSIONS)
    }

    /**
     * Before the reset the user had already given up precise location for approximate.
     */
    override fun isLocationDowngradedBeforeAutoRevoke(): Boolean =
        wasGranted(Manifest.permission.ACCESS_COARSE_LOCATION) &&
            !wasGranted(Manifest.permission.ACCESS_FINE_LOCATION)

    override fun isOTPForLocationPermissionDetected(): Boolean =
        !isAutoResetDetected() &&
            wasGranted(Manifest.permission.ACCESS_COARSE_LOCATION) &&
            !permissionsChecker.isCoarseLocationPermissionGranted()

    override fun getEotDontAskAgain(): Boolean = settingsDb.getBoolean(KEY_EOT_DONT_ASK_AGAIN, false)

    override fun setEotDontAskAgain(dontAskAgain: Boolean) {
        settingsDb.putBoolean(KEY_EOT_DONT_ASK_AGAIN, dontAskAgain)
    }

    /**
     * Due when it was never shown, then again every 30 days.
     */
    override fun isEotNotificationPromptExceedThreshold(): Boolean {
        val lastShown = settingsDb.getLong(KEY_EOT_PROMPT_TIMESTAMP, -1)
        return lastShown < 0 ||
            System.currentTimeMillis() - lastShown >= TimeUnit.DAYS.toMillis(EOT_PROMPT_INTERVAL_DAYS)
    }

    override fun setEotNotificationPromptShown() {
        settingsDb.putLong(KEY_EOT_PROMPT_TIMESTAMP, System.currentTimeMillis())
    }

    override fun getNotificationExplicitAcknowledge(): Boolean =
        settingsDb.getBoolean(KEY_NOTIFICATION_EXPLICIT_ACKNOWLEDGE, false)

    override fun setNotificationExplicitAcknowledge() {
        settingsDb.putBoolean(KEY_NOTIFICATION_EXPLICIT_ACKNOWLEDGE, true)
    }

    override fun setEnabled(enabled: Boolean) {
        settingsDb.putBoolean(KEY_ACCOUNTING_ENABLED, enabled)
    }

    override fun isNotificationPermissionGranted(): Boolean =
        wasGranted(Manifest.permission.POST_NOTIFICATIONS)

    override fun reset() {
        (TRACKED_PERMISSIONS + Manifest.permission.POST_NOTIFICATIONS).forEach { settingsDb.remove(grantKey(it)) }
        listOf(KEY_AUTO_RESET_DETECTED, KEY_EOT_DONT_ASK_AGAIN, KEY_EOT_PROMPT_TIMESTAMP,
            KEY_NOTIFICATION_EXPLICIT_ACKNOWLEDGE).forEach(settingsDb::remove)
    }

    override fun onActivityStarted(activity: Activity) {
        checkPermissionLosses()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    companion object {
        private val TRACKED_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.READ_PHONE_STATE
        )
        const val KEY_LAST_ACCESSED_TIMESTAMP = "pa_last_accessed_timestamp:Long"
        const val KEY_AUTO_RESET_DETECTED = "pa_auto_reset_detected:Boolean"
        const val KEY_EOT_DONT_ASK_AGAIN = "pa_eot_notification_dont_ask_again:Boolean"
        const val KEY_EOT_PROMPT_TIMESTAMP = "pa_eot_notification_prompt_timestamp:Long"
        const val KEY_NOTIFICATION_EXPLICIT_ACKNOWLEDGE = "pa_notifcation_explicit_acknowledge:Boolean"
        const val KEY_ACCOUNTING_ENABLED = "pa_accounting_enabled:Boolean"

        /**
         * The system resets the permissions of apps left unused for months.
         */
        private const val AUTO_RESET_INACTIVITY_DAYS = 90L
        private const val EOT_PROMPT_INTERVAL_DAYS = 30L
    }
}
