/*
 * Keeps a record in SettingsDb of which runtime permissions were granted and when, and compares it
 * with live PermissionChecker results to spot an automatic revocation. It registers for activity
 * callbacks on construction and acts only when MainViewActivity starts: it seeds the record if
 * none of the four location or phone keys exist, then runs checkForAutoReset, which may raise a
 * sticky flag and always stamps the last access time. Callers read the outcome through
 * isAutoResetDetected, isLocationDowngradedBeforeAutoRevoke and
 * isOTPForLocationPermissionDetected, and clear it with markAutoResetCompleted or reset.
 * Notification prompt times and don't-ask-again choices are stored alongside under their own keys.
 */
package com.dranenor.mobile4.app.permission

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import com.dranenor.framework.VisibleForTesting
import com.dranenor.mobile4.screens.main.MainViewActivity
import com.dranenor.speedtest.app.permissions.PermissionChecker
import com.dranenor.speedtestengine.SettingsDb
import com.dranenor.tools.logging.EventLogger
import java.util.concurrent.TimeUnit

class PermissionAccounting(
    application: Application,
    private val permissionChecker: PermissionChecker,
    private val settingsDb: SettingsDb
) :

    PermissionsAccounting, Application.ActivityLifecycleCallbacks {

    init {
        // From here on onActivityStarted runs for every activity the application starts.
        application.registerActivityLifecycleCallbacks(this)
    }

    private fun setBooleanSetting(key: String, value: Boolean) {
        settingsDb.putBoolean(key, value)
    }

    private fun setLongSetting(key: String, value: Long) {
        settingsDb.putLong(key, value)
    }

    private fun isSettingTrue(key: String): Boolean = settingsDb.getBoolean(key, false)

    /**
     * Returns -1 when nothing is stored; hasBeenInactiveLongEnough checks hasSetting first, so
     * that default never enters its arithmetic.
     */
    private fun getLastAccessedTimestamp(): Long = settingsDb.getLong(KEY_LAST_ACCESSED_TIMESTAMP, -1)

    /**
     * Reads only the recorded flags, not live state: true if any of the four location or phone
     * flags was last stored as true. The notification flag is not part of this.
     */
    private fun hasAnyLocationOrPhoneGrant(): Boolean {
        return isSettingTrue(KEY_COARSE_LOCATION_GRANTED) ||
            isSettingTrue(KEY_FINE_LOCATION_GRANTED) ||
            isSettingTrue(KEY_BACKGROUND_LOCATION_GRANTED) ||
            isSettingTrue(KEY_READ_PHONE_GRANTED)
    }

    private fun hasBeenInactiveLongEnough(): Boolean {
        // False until a first access has been stamped. Example: a stamp 91 days old exceeds
        // 7,776,000,000 ms and gives true; exactly 90 days gives false, as the comparison is
        // strict.
        return settingsDb.hasSetting(KEY_LAST_ACCESSED_TIMESTAMP) &&
            (System.currentTimeMillis() - getLastAccessedTimestamp()) > TimeUnit.DAYS.toMillis(
            PERMISSION_INACTIVITY_DAYS
        )
    }

    private fun areAllPermissionsDenied(): Boolean {
        // Live check: all four must be missing, so holding any single one makes this false.
        return !permissionChecker.hasCoarseLocation() &&
            !permissionChecker.hasFineLocation() &&
            !permissionChecker.hasBackgroundLocation() &&
            !permissionChecker.hasReadPhoneState()
    }

    // Flags an auto reset when every permission is gone after a long inactivity, then stamps this access.
    private fun checkForAutoReset() {
        // Together the three conditions mean the record says something was granted, the device now
        // reports nothing, and over 90 days passed since the last MainViewActivity start. The log
        // entry still sees the previous access stamp because the new one is written after this
        // block.
        if (areAllPermissionsDenied() &&
            hasAnyLocationOrPhoneGrant() &&
            hasBeenInactiveLongEnough()
        ) {
            setBooleanSetting(KEY_AUTO_RESET_DETECTED, true)
            setLongSetting(KEY_AUTO_RESET_DETECTED_TIMESTAMP, System.currentTimeMillis())
            EventLogger.logEvent(
                "permissionsAutoResetDetected",
                mapOf("permissionsResetLastInteraction" to getLastAccessedTimestamp())
            )
        }
        // Runs on every call, matched or not, so the inactivity window always measures from the
        // latest start; writing it before the check would make the gap near zero and the condition
        // could not match.
        setLongSetting(KEY_LAST_ACCESSED_TIMESTAMP, System.currentTimeMillis())
    }

    private fun isAndroidROrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }

    /**
     * Due when either stored grant stamp is at least the threshold old; the threshold is read from
     * settings and defaults to 24 hours. With neither stamp recorded (both read as 0) it returns
     * false. Example: coarse stamped 1 hour ago and fine never stamped gives now - 0, far beyond
     * 24 hours, so the result is true.
     */
    @VisibleForTesting
    fun isForegroundLocationRePromptDue(): Boolean {
        val thresholdMillis =
            settingsDb.getLong(KEY_FOREGROUND_LOCATION_THRESHOLD_TIMESTAMP, TimeUnit.HOURS.toMillis(24))
        val coarseLocationGrantTimestamp =
            settingsDb.getLong(KEY_COARSE_LOCATION_GRANTED_TIMESTAMP, 0L)
        val preciseLocationGrantTimeStamp =
            settingsDb.getLong(KEY_FINE_LOCATION_GRANTED_TIMESTAMP, 0L)
        if (coarseLocationGrantTimestamp == 0L && preciseLocationGrantTimeStamp == 0L) {
            return false
        }
        val now = System.currentTimeMillis()
        return now - coarseLocationGrantTimestamp >= thresholdMillis ||
            now - preciseLocationGrantTimeStamp >= thresholdMillis
    }

    private fun wasAutoResetDetected(): Boolean {
        return settingsDb.getBoolean(KEY_AUTO_RESET_DETECTED, false)
    }

    /**
     * The time stamp is rewritten on every recording, granted or denied, so it marks the last
     * check rather than the first grant.
     */
    private fun recordPermissionGrant(granted: Boolean, key: String, timeKey: String) {
        setBooleanSetting(key, granted)
        setLongSetting(timeKey, System.currentTimeMillis())
    }

    private fun isLocationGrantExpired(): Boolean {
        // A missing stamp reads as -1, so now minus it is roughly the whole epoch time and counts
        // as expired; either coarse or fine being past 90 days makes the result true.
        val coarseLocationGrantTimestamp =
            settingsDb.getLong(KEY_COARSE_LOCATION_GRANTED_TIMESTAMP, -1)
        val preciseLocationGrantTimeStamp =
            settingsDb.getLong(KEY_FINE_LOCATION_GRANTED_TIMESTAMP, -1)
        val coarseExpired = (System.currentTimeMillis() - coarseLocationGrantTimestamp) > TimeUnit.DAYS.toMillis(
            PERMISSION_INACTIVITY_DAYS
        )
        val preciseExpired = (System.currentTimeMillis() - preciseLocationGrantTimeStamp) > TimeUnit.DAYS.toMillis(
            PERMISSION_INACTIVITY_DAYS
        )
        return coarseExpired || preciseExpired
    }

    override fun markAutoResetCompleted() {
        // Clears only the sticky flag; the live three-part condition in isAutoResetDetected can
        // still report true afterwards.
        setBooleanSetting(KEY_AUTO_RESET_DETECTED, false)
    }

    override fun recordPermissions(vararg permissions: String) {
        // Accounting counts as enabled when the flag was never written; after setEnabled(false)
        // every call returns here, including the seeding done on MainViewActivity start.
        if (!settingsDb.getBoolean(KEY_ACCOUNTING_ENABLED, true)) return
        for (permission in permissions) {
            // Each flag is written from the live checker result, not from the caller's request;
            // strings outside the five handled here are ignored, and a repeated permission just
            // rewrites the same keys.
            when (permission) {
                Manifest.permission.ACCESS_COARSE_LOCATION -> {
                    recordPermissionGrant(
                        permissionChecker.hasCoarseLocation(),
                        KEY_COARSE_LOCATION_GRANTED,
                        KEY_COARSE_LOCATION_GRANTED_TIMESTAMP
                    )
                }
                Manifest.permission.ACCESS_FINE_LOCATION -> {
                    recordPermissionGrant(
                        permissionChecker.hasFineLocation(),
                        KEY_FINE_LOCATION_GRANTED,
                        KEY_FINE_LOCATION_GRANTED_TIMESTAMP
                    )
                }
                Manifest.permission.READ_PHONE_STATE -> {
                    recordPermissionGrant(
                        permissionChecker.hasReadPhoneState(),
                        KEY_READ_PHONE_GRANTED,
                        KEY_READ_PHONE_GRANTED_TIMESTAMP
                    )
                }
                Manifest.permission.ACCESS_BACKGROUND_LOCATION -> {
                    recordPermissionGrant(
                        permissionChecker.hasBackgroundLocation(),
                        KEY_BACKGROUND_LOCATION_GRANTED,
                        KEY_BACKGROUND_LOCATION_GRANTED_TIMESTAMP
                    )
                }
                Manifest.permission.POST_NOTIFICATIONS -> {
                    recordPermissionGrant(
                        permissionChecker.areNotificationsEnabled(),
                        KEY_NOTIFICATION_GRANTED,
                        KEY_NOTIFICATION_GRANTED_TIME
                    )
                }
            }
        }
    }

    /**
     * True when the record says coarse or fine was granted but the live check no longer finds it,
     * while neither grant stamp is past 90 days. Example: both stamped 10 days ago as granted and
     * only coarse now held gives true; a coarse or fine stamp never written counts as expired and
     * forces false.
     */
    override fun isLocationDowngradedBeforeAutoRevoke(): Boolean {
        val coarseNotGranted = !permissionChecker.hasCoarseLocation() &&
            isSettingTrue(KEY_COARSE_LOCATION_GRANTED)

        val fineNotGranted = !permissionChecker.hasFineLocation() &&
            isSettingTrue(KEY_FINE_LOCATION_GRANTED)

        return (coarseNotGranted || fineNotGranted) &&
            !isLocationGrantExpired()
    }

    override fun isAutoResetDetected(): Boolean {
        // Combines the live condition from checkForAutoReset with the stored flag, so once that
        // flag is set the result stays true until markAutoResetCompleted or reset clears it.
        return (areAllPermissionsDenied() &&
            hasAnyLocationOrPhoneGrant() &&
            hasBeenInactiveLongEnough()) ||
            wasAutoResetDetected()
    }

    /**
     * Requires R or later, no location permission and a due re-prompt.
     */
    override fun isOTPForLocationPermissionDetected(): Boolean {
        // The re-prompt check depends on recorded grant stamps, so with no coarse or fine stamp
        // this is always false.
        return isAndroidROrLater() && !permissionChecker.hasLocation() && isForegroundLocationRePromptDue()
    }

    /**
     * Only recordPermissions reads this flag; every other getter and setter here works regardless
     * of it.
     */
    override fun setEnabled(enabled: Boolean) {
        setBooleanSetting(KEY_ACCOUNTING_ENABLED, enabled)
    }

    /**
     * Reflects what recordPermissions last stored for POST_NOTIFICATIONS, not the current
     * notification setting.
     */
    override fun isNotificationPermissionGranted(): Boolean = isSettingTrue(KEY_NOTIFICATION_GRANTED)

    /**
     * Removes every key except the last-access stamp, the foreground threshold and the
     * accounting-enabled flag, so the inactivity clock and enable state survive. With accounting
     * enabled, the next MainViewActivity start seeds the record again.
     */
    override fun reset() {
        listOf(
            KEY_COARSE_LOCATION_GRANTED, KEY_COARSE_LOCATION_GRANTED_TIMESTAMP, KEY_FINE_LOCATION_GRANTED,
            KEY_FINE_LOCATION_GRANTED_TIMESTAMP, KEY_BACKGROUND_LOCATION_GRANTED,
            KEY_BACKGROUND_LOCATION_GRANTED_TIMESTAMP, KEY_READ_PHONE_GRANTED, KEY_READ_PHONE_GRANTED_TIMESTAMP,
            KEY_AUTO_RESET_DETECTED, KEY_AUTO_RESET_DETECTED_TIMESTAMP, KEY_NOTIFICATION_GRANTED,
            KEY_NOTIFICATION_GRANTED_TIME, KEY_NOTIFICATION_PROMPT_TIMESTAMP, KEY_NOTIFICATION_DONT_ASK_AGAIN,
            KEY_NOTIFICATION_EXPLICIT_ACKNOWLEDGE, KEY_DD_NOTIFICATION_PROMPT_TIMESTAMP,
            KEY_DD_NOTIFICATION_DONT_ASK_AGAIN,
        ).forEach(settingsDb::remove)
    }

    /**
     * Kept apart from the Eot don't-ask-again flag; reset clears both.
     */
    fun setDdNotificationDontAskAgain(value: Boolean) {
        settingsDb.putBoolean(KEY_DD_NOTIFICATION_DONT_ASK_AGAIN, value)
    }

    fun isDdNotificationDontAskAgain(): Boolean {
        return settingsDb.getBoolean(KEY_DD_NOTIFICATION_DONT_ASK_AGAIN, false)
    }

    override fun setNotificationExplicitAcknowledge() {
        settingsDb.putBoolean(KEY_NOTIFICATION_EXPLICIT_ACKNOWLEDGE, true)
    }

    /**
     * Starts the 30-day window read by isDdNotificationPromptDue; the Dd and Eot prompts keep
     * separate stamps.
     */
    fun recordDdNotificationPrompt() {
        settingsDb.putLong(KEY_DD_NOTIFICATION_PROMPT_TIMESTAMP, System.currentTimeMillis())
    }

    override fun isEotNotificationPromptExceedThreshold(): Boolean {
        // A prompt never shown reads as -1, making the elapsed time huge and the result true.
        // Example: shown 29 days ago gives false; 30 days or more gives true, since equality
        // counts.
        val lastDdPromptTimestamp = settingsDb.getLong(KEY_NOTIFICATION_PROMPT_TIMESTAMP, -1)
        return (System.currentTimeMillis() - lastDdPromptTimestamp) >= TimeUnit.DAYS.toMillis(
            NOTIFICATION_PROMPT_INTERVAL_DAYS
        )
    }

    override fun setEotNotificationPromptShown() {
        // Restarts the 30-day window checked by isEotNotificationPromptExceedThreshold.
        settingsDb.putLong(KEY_NOTIFICATION_PROMPT_TIMESTAMP, System.currentTimeMillis())
    }

    override fun getNotificationExplicitAcknowledge(): Boolean {
        return settingsDb.getBoolean(KEY_NOTIFICATION_EXPLICIT_ACKNOWLEDGE, false)
    }

    override fun setEotDontAskAgain(value: Boolean) {
        settingsDb.putBoolean(KEY_NOTIFICATION_DONT_ASK_AGAIN, value)
    }

    fun isDdNotificationPromptDue(): Boolean {
        // Same rule as the Eot check applied to the Dd stamp: true when never recorded or at least
        // 30 days old.
        val lastDdPromptTimestamp =
            settingsDb.getLong(KEY_DD_NOTIFICATION_PROMPT_TIMESTAMP, -1)
        return (System.currentTimeMillis() - lastDdPromptTimestamp) >= TimeUnit.DAYS.toMillis(
            NOTIFICATION_PROMPT_INTERVAL_DAYS
        )
    }

    override fun getEotDontAskAgain(): Boolean {
        return settingsDb.getBoolean(KEY_NOTIFICATION_DONT_ASK_AGAIN, false)
    }

    override fun onActivityStarted(activity: Activity) {
        // Seeding runs before the reset check, so the grant flags exist when checkForAutoReset
        // reads them; with no access stamp yet, that first check cannot match.
        if (activity is MainViewActivity) {
            requestMissingPermissions()
            checkForAutoReset()
        }
    }

    // Records the initial grant state when none of the permission settings exist yet.
    private fun requestMissingPermissions() {
        // Only the four location and phone keys are checked, so a stored notification record does
        // not block seeding; once any of them exists this never records again.
        if (
            !settingsDb.hasSetting(KEY_COARSE_LOCATION_GRANTED) &&
            !settingsDb.hasSetting(KEY_FINE_LOCATION_GRANTED) &&
            !settingsDb.hasSetting(KEY_BACKGROUND_LOCATION_GRANTED) &&
            !settingsDb.hasSetting(KEY_READ_PHONE_GRANTED)
        ) {
            recordPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.READ_PHONE_STATE
            )
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // No-op
    }

    override fun onActivityPaused(activity: Activity) {
        // No-op
    }

    override fun onActivityStopped(activity: Activity) {
        // No-op
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // No-op
    }

    override fun onActivityDestroyed(activity: Activity) {
        // No-op
    }

    /**
     * Only onActivityStarted does work; the other callbacks exist to satisfy the interface.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // No-op
    }

    @VisibleForTesting
    companion object {

        /**
         * Each key ends in a suffix naming the type stored under it; changing any string leaves
         * values already saved under the old one unread.
         */
        const val KEY_COARSE_LOCATION_GRANTED = "pa_coarse_location_grant_status:Boolean"
        const val KEY_COARSE_LOCATION_GRANTED_TIMESTAMP =
            "pa_coarse_location_grant_status_timestamp:Long"
        const val KEY_FINE_LOCATION_GRANTED = "pa_fine_location_grant_status:Boolean"
        const val KEY_FINE_LOCATION_GRANTED_TIMESTAMP =
            "pa_fine_location_grant_status_timestamp:Long"
        const val KEY_BACKGROUND_LOCATION_GRANTED =
            "pa_background_location_grant_status:Boolean"
        const val KEY_BACKGROUND_LOCATION_GRANTED_TIMESTAMP =
            "pa_background_location_grant_status_timestamp:Long"
        const val KEY_READ_PHONE_GRANTED = "pa_read_phone_grant_status:Boolean"
        const val KEY_READ_PHONE_GRANTED_TIMESTAMP =
            "pa_read_phone_grant_status_timestamp:Long"
        const val KEY_LAST_ACCESSED_TIMESTAMP = "pa_last_accessed_timestamp:Long"
        const val KEY_AUTO_RESET_DETECTED = "pa_auto_reset_detected:Boolean"
        const val KEY_AUTO_RESET_DETECTED_TIMESTAMP =
            "pa_auto_reset_detected_timestamp:Long"
        const val KEY_FOREGROUND_LOCATION_THRESHOLD_TIMESTAMP =
            "pa_foreground_location_threshold_timestamp:Long"
        const val KEY_NOTIFICATION_GRANTED = "pa_notification_grant_status:Boolean"
        const val KEY_NOTIFICATION_GRANTED_TIME =
            "pa_notification_grant_status_time:Long"
        const val KEY_NOTIFICATION_PROMPT_TIMESTAMP =
            "pa_notification_prompt_timestamp:Long"
        const val KEY_NOTIFICATION_DONT_ASK_AGAIN = "pa_notifcication_dont_ask_again:Boolean"
        const val KEY_NOTIFICATION_EXPLICIT_ACKNOWLEDGE =
            "pa_notifcation_explicit_acknowledge:Boolean"
        const val KEY_DD_NOTIFICATION_PROMPT_TIMESTAMP =
            "pa_dd_notification_prompt_timestamp:Long"
        const val KEY_DD_NOTIFICATION_DONT_ASK_AGAIN =
            "pa_dd_notification_dont_ask_again:Boolean"
        const val KEY_ACCOUNTING_ENABLED = "pa_accounting_enabled:Boolean"
        /**
         * Converted with TimeUnit.DAYS.toMillis: 90 days is 7,776,000,000 ms and 30 days is
         * 2,592,000,000 ms.
         */
        private const val PERMISSION_INACTIVITY_DAYS = 90L
        private const val NOTIFICATION_PROMPT_INTERVAL_DAYS = 30L
    }
}
