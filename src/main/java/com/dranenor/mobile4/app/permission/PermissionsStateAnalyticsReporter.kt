/*
 * Mirrors the current permission grants into analytics user properties. Once initialize registers
 * the reporter with the app visibility monitor, each change to visible reads five permissions from
 * the checker. Each one is written as its own user property with a granted or denied value.
 * Nothing is stored here, so every return to the foreground sets all five again from fresh checks.
 */
package com.dranenor.mobile4.app.permission

import com.dranenor.app.AppVisibilityMonitor
import com.dranenor.mobile4.app.analytics.BG_LOCATION_PERMISSION
import com.dranenor.mobile4.app.analytics.BG_LOCATION_PERMISSION_DENIED
import com.dranenor.mobile4.app.analytics.BG_LOCATION_PERMISSION_GRANTED
import com.dranenor.mobile4.app.analytics.COARSE_LOCATION_PERMISSION
import com.dranenor.mobile4.app.analytics.COARSE_LOCATION_PERMISSION_DENIED
import com.dranenor.mobile4.app.analytics.COARSE_LOCATION_PERMISSION_GRANTED
import com.dranenor.mobile4.app.analytics.FINE_LOCATION_PERMISSION
import com.dranenor.mobile4.app.analytics.FINE_LOCATION_PERMISSION_DENIED
import com.dranenor.mobile4.app.analytics.FINE_LOCATION_PERMISSION_GRANTED
import com.dranenor.mobile4.app.analytics.NOTIFICATION_PERMISSION
import com.dranenor.mobile4.app.analytics.NOTIFICATION_PERMISSION_DENIED
import com.dranenor.mobile4.app.analytics.NOTIFICATION_PERMISSION_GRANTED
import com.dranenor.mobile4.app.analytics.PHONE_PERMISSION
import com.dranenor.mobile4.app.analytics.PHONE_PERMISSION_DENIED
import com.dranenor.mobile4.app.analytics.PHONE_PERMISSION_GRANTED
import com.dranenor.speedtest.app.permissions.PermissionsChecker
import com.dranenor.tools.logging.EventLogger

/**
 * Each time the app comes to the foreground, sets one analytics user property per permission to
 * its granted or denied value, so the permissions the user changed in the system settings show.
 */
class PermissionsStateAnalyticsReporter(
    private val permissionsChecker: PermissionsChecker
) : AppVisibilityMonitor.AppVisibilityListener {

    /**
     * The reporter reports nothing until this registers it with the monitor.
     */
    fun initialize(appVisibilityMonitor: AppVisibilityMonitor) {
        appVisibilityMonitor.addListener(this, true)
    }

    override fun onAppVisibleStateChange(isVisible: Boolean) {
        // Going to the background reports nothing; only a change to visible reads the permissions.
        if (isVisible) {
            reportPermissionsState()
        }
    }

    /**
     * The five calls are independent, so their order does not matter. For example, fine location
     * denied with coarse granted sends FINE_LOCATION_PERMISSION_DENIED and
     * COARSE_LOCATION_PERMISSION_GRANTED, which together show an approximate-only grant.
     */
    private fun reportPermissionsState() {
        report(FINE_LOCATION_PERMISSION, permissionsChecker.isFineLocationPermissionGranted(),
            FINE_LOCATION_PERMISSION_GRANTED, FINE_LOCATION_PERMISSION_DENIED)
        report(COARSE_LOCATION_PERMISSION, permissionsChecker.isCoarseLocationPermissionGranted(),
            COARSE_LOCATION_PERMISSION_GRANTED, COARSE_LOCATION_PERMISSION_DENIED)
        report(BG_LOCATION_PERMISSION, permissionsChecker.isBackgroundLocationPermissionGranted(),
            BG_LOCATION_PERMISSION_GRANTED, BG_LOCATION_PERMISSION_DENIED)
        report(PHONE_PERMISSION, permissionsChecker.isTelephonyPermissionGranted(),
            PHONE_PERMISSION_GRANTED, PHONE_PERMISSION_DENIED)
        report(NOTIFICATION_PERMISSION, permissionsChecker.isNotificationPermissionGranted(),
            NOTIFICATION_PERMISSION_GRANTED, NOTIFICATION_PERMISSION_DENIED)
    }

    /**
     * The property name stays fixed per permission and only the value follows the boolean: true
     * sends grantedValue and false sends deniedValue.
     */
    private fun report(property: String, granted: Boolean, grantedValue: String, deniedValue: String) {
        EventLogger.setUserProperty(property, if (granted) grantedValue else deniedValue)
    }
}
