package com.dranenor.mobile4.app.permission

import android.Manifest
import android.os.Build
import com.dranenor.android.AndroidVersion

/**
 * Every check reads AndroidVersion.sdkInt() at call time.
 */
class AndroidVersionChecker: PermissionRequester2 {

    override fun isAndroidROrLater(): Boolean {
        return AndroidVersion.sdkInt() >= Build.VERSION_CODES.R
    }

    override fun isAndroidR(): Boolean {
        return AndroidVersion.sdkInt() == Build.VERSION_CODES.R
    }

    override fun isAndroidQOrLater(): Boolean {
        return AndroidVersion.sdkInt() >= Build.VERSION_CODES.Q
    }

    override fun isAndroidQ(): Boolean {
        return AndroidVersion.sdkInt() == Build.VERSION_CODES.Q
    }

    override fun isAndroid13OrLater(): Boolean {
        return AndroidVersion.sdkInt() >= Build.VERSION_CODES.TIRAMISU
    }

    override fun isAndroid12OrLater(): Boolean {
        return AndroidVersion.sdkInt() >= Build.VERSION_CODES.S
    }

    override fun isAndroid12(): Boolean {
        return AndroidVersion.sdkInt() == Build.VERSION_CODES.S
    }

    override fun isBeforeAndroidQ(): Boolean {
        return AndroidVersion.sdkInt() < Build.VERSION_CODES.Q
    }

    override fun isBeforeAndroidR(): Boolean {
        return AndroidVersion.sdkInt() < Build.VERSION_CODES.R
    }

    /**
     * Always false before Q, even if the list names background location. From Q on, true when any
     * entry names it.
     */
    override fun containsBackgroundLocation(permissionsStates: List<PermissionState>): Boolean {
        if(isAndroidQOrLater()) {
            return permissionsStates.firstOrNull { it.permissionName == Manifest.permission.ACCESS_BACKGROUND_LOCATION } != null
        }
        return false
    }
}
