/*
 * Answers platform-version questions by comparing AndroidVersion.sdkInt() with Build.VERSION_CODES
 * constants. At-least checks use >=, exact checks use == and pre checks use <, so isPreAndroid11
 * is always the negation of isAtLeastAndroid11. isBackgroundLocationRequested builds on
 * isAtLeastAndroid10 to decide whether a list of permission states is scanned at all.
 */
package com.dranenor.mobile4.app.permission

import android.Manifest
import android.os.Build
import com.dranenor.android.AndroidVersion

class AndroidVersionChecker: PermissionsUtils {

    override fun isAtLeastAndroid11(): Boolean {
        return AndroidVersion.sdkInt() >= Build.VERSION_CODES.R
    }

    override fun isAndroid11(): Boolean {
        return AndroidVersion.sdkInt() == Build.VERSION_CODES.R
    }

    override fun isAtLeastAndroid10(): Boolean {
        return AndroidVersion.sdkInt() >= Build.VERSION_CODES.Q
    }

    override fun isAndroid10(): Boolean {
        return AndroidVersion.sdkInt() == Build.VERSION_CODES.Q
    }

    override fun isAtLeastAndroid13(): Boolean {
        return AndroidVersion.sdkInt() >= Build.VERSION_CODES.TIRAMISU
    }

    override fun isAtLeastAndroid12(): Boolean {
        return AndroidVersion.sdkInt() >= Build.VERSION_CODES.S
    }

    override fun isAndroid12(): Boolean {
        return AndroidVersion.sdkInt() == Build.VERSION_CODES.S
    }

    override fun isPreAndroid10(): Boolean {
        return AndroidVersion.sdkInt() < Build.VERSION_CODES.Q
    }

    override fun isPreAndroid11(): Boolean {
        return AndroidVersion.sdkInt() < Build.VERSION_CODES.R
    }

    override fun isBackgroundLocationRequested(permissionsStates: List<PermissionState>): Boolean {
        // Below Q this returns false for any list; from Q on it is true as soon as one entry names
        // ACCESS_BACKGROUND_LOCATION, whatever else that entry holds.
        if(isAtLeastAndroid10()) {
            return permissionsStates.firstOrNull { it.permission == Manifest.permission.ACCESS_BACKGROUND_LOCATION } != null
        }
        return false
    }
}
