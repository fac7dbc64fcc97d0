package com.dranenor.mobile4.screens.welcome

import android.Manifest
import android.app.Activity

/**
 * One update of the welcome screen. Several flags may be set at once; WelcomeActivity applies them
 * in a fixed order.
 */
data class WelcomeViewState(
    val screenConfig: ScreenConfig? = null,
    val isShowScreen: Boolean = false,
    val isNextPage: Boolean = false,
    val isNextPageFromBehavioralAds: Boolean = false,
    val isRequestPermissions: Boolean = false,
    val isRequestSignalScanningPermissions: Boolean = false,
    /** The permissions were refused for good: the app's system settings page opens instead. */
    val isOpenAppSettings: Boolean = false,
    val permissions: List<String> = emptyList(),
    val isShowProgress: Boolean = false,
    val isAnimateToProgress: Boolean = false,
    val isAnimateToContent: Boolean = false,
    val isFinishOnboarding: Boolean = false,
    val popup: Popup? = null,
    val isShowPermissionsSheet: Boolean = false,
    val isShowSecondarySheet: Boolean = false,
    val isFinish: Boolean = false,
) {
    val isShowPopup: Boolean get() = popup != null

    /** Something the screen opens over itself (a linked page). */
    fun interface Popup {
        fun show(activity: Activity)
    }

    companion object {
        /** The runtime permissions the permissions page asks for. */
        @JvmStatic
        fun getRequiredPermissions(config: ScreenConfig): Array<String> {
            val permissions = mutableListOf<String>()
            if (config.isLocationPermissionRequired) {
                permissions += Manifest.permission.ACCESS_FINE_LOCATION
                permissions += Manifest.permission.ACCESS_COARSE_LOCATION
            }
            if (config.isPhoneStatePermissionRequired) {
                permissions += Manifest.permission.READ_PHONE_STATE
            }
            return permissions.toTypedArray()
        }
    }
}
