package com.dranenor.mobile4.screens.main.downdetector.favorites

import com.dranenor.downdetectorcore.business.favorites.FavoritesPermissions
import com.dranenor.mobile4.app.permission.PermissionRequestManager
import com.dranenor.mobile4.app.permission.PermissionsAccounting
import com.dranenor.mobile4.app.permission.PermissionsUtils
import com.dranenor.speedtest.app.permissions.PermissionChecker

class FavoritesPermissionGate(
    private val permissionsAccounting: PermissionsAccounting,
    private val permissionsChecker: PermissionChecker,
    private val permissionsUtils: PermissionsUtils,
    private val permissionRequestManager: PermissionRequestManager,
) :
    FavoritesPermissions {

    override fun setAccountingEnabled(enabled: Boolean) {
        permissionsAccounting.setEnabled(enabled)
    }

    /**
     * True only when runtime permissions apply, notifications are off, the favorites permission isn't
     * denied, it was asked before, and notifications are either not granted or need a rationale.
     */
    override fun shouldRequestPermissions(): Boolean {
        val notificationsEnabled = permissionsChecker.areNotificationsEnabled()
        val favoritePermissionDenied = permissionsAccounting.eotDontAskAgain
        val permissionPreviouslyASked = permissionsAccounting.notificationExplicitAcknowledge
        val notificationPermissionGranted = permissionsAccounting.isNotificationPermissionGranted()
        val androidSdkRequestPermissions = permissionsUtils.requiresRuntimePermissions()

        // Check for the notification permission
        val shouldShowNotificationRationale = androidSdkRequestPermissions &&
                permissionRequestManager.canRequestAnyPermissionAfterOnboarding("android.permission.POST_NOTIFICATIONS")
        // Example: runtime permissions, notifications off, not denied, asked before, notifications
        // granted but rationale shown gives true. Granted without a rationale gives false.
        return androidSdkRequestPermissions &&
            !notificationsEnabled &&
            !favoritePermissionDenied &&
            permissionPreviouslyASked &&
            (!notificationPermissionGranted || shouldShowNotificationRationale)
    }

    override fun resetPermissionsAccounting() {
        permissionsAccounting.reset()
    }
}
