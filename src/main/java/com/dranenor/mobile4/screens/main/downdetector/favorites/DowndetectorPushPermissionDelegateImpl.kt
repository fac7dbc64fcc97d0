package com.dranenor.mobile4.screens.main.downdetector.favorites

import android.Manifest
import com.dranenor.downdetectorcore.business.favorites.DowndetectorPushPermissionDelegate
import com.dranenor.mobile4.app.permission.PermissionRequestManager
import com.dranenor.mobile4.app.permission.PermissionsAccounting
import com.dranenor.mobile4.app.permission.PermissionsUtils
import com.dranenor.speedtest.app.permissions.PermissionsChecker

/**
 * The outage push-permission dialog after a favourite is added asks for the notification
 * permission, so it follows the app's notification prompt rules: shown only while notifications
 * are not allowed, the system can still be asked (Android 13+, not refused for good), the user has
 * not chosen "don't ask again", and the prompt's waiting time since it was last shown has passed.
 * Its answers are kept with the notification prompt's.
 */
class DowndetectorPushPermissionDelegateImpl(
    private val permissionsAccounting: PermissionsAccounting,
    private val permissionsChecker: PermissionsChecker,
    private val permissionsUtils: PermissionsUtils,
    private val permissionRequestManager: PermissionRequestManager,
) : DowndetectorPushPermissionDelegate {

    override fun shouldShowPushPermissionDialog(): Boolean {
        return permissionsUtils.isAtLeastAndroid13() &&
            !permissionsChecker.isNotificationPermissionGranted() &&
            (!permissionsAccounting.notificationExplicitAcknowledge ||
                permissionRequestManager.canRequestAnyPermissionAfterOnboarding(Manifest.permission.POST_NOTIFICATIONS)) &&
            !permissionsAccounting.eotDontAskAgain &&
            permissionsAccounting.isEotNotificationPromptExceedThreshold
    }

    override fun setPushPermissionDialogShown() {
        permissionsAccounting.setEotNotificationPromptShown()
    }

    override fun setDontShowAgain(dontShowAgain: Boolean) {
        permissionsAccounting.setEotDontAskAgain(dontShowAgain)
    }
}
