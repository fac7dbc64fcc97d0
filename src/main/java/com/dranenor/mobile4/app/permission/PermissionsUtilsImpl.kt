/*
 * Answers Android release checks by comparing AndroidVersion.sdkVersion with Build.VERSION_CODES,
 * and uses these checks to decide whether background location is among the requested permissions.
 */
package com.dranenor.mobile4.app.permission

import android.Manifest

import com.dranenor.android.AndroidVersion

class PermissionsUtilsImpl : PermissionsUtils {
    /**
     * The exact-match checks hold for one release only; the isAtLeast checks cover that release
     * and every newer one.
     */
    override fun isAndroid10(): Boolean = AndroidVersion.sdkVersion == android.os.Build.VERSION_CODES.Q

    override fun isAndroid11(): Boolean = AndroidVersion.sdkVersion == android.os.Build.VERSION_CODES.R

    override fun isAndroid12(): Boolean = AndroidVersion.sdkVersion == android.os.Build.VERSION_CODES.S

    override fun isAtLeastAndroid10(): Boolean = AndroidVersion.sdkVersion >= android.os.Build.VERSION_CODES.Q

    override fun isAtLeastAndroid11(): Boolean = AndroidVersion.sdkVersion >= android.os.Build.VERSION_CODES.R

    override fun isAtLeastAndroid12(): Boolean = AndroidVersion.sdkVersion >= android.os.Build.VERSION_CODES.S

    override fun isAtLeastAndroid13(): Boolean = AndroidVersion.sdkVersion >= android.os.Build.VERSION_CODES.TIRAMISU

    /**
     * Below Android 10 this returns false whatever the list holds, since
     * ACCESS_BACKGROUND_LOCATION is not a separate permission there. From Android 10 on, it is
     * true if any entry names that permission.
     */
    override fun isBackgroundLocationRequested(permissionsStates: List<PermissionState>) =
        if (isAtLeastAndroid10()) {
            permissionsStates.any {
                it.permission == Manifest.permission.ACCESS_BACKGROUND_LOCATION
            }
        } else {
            false
        }

    /**
     * Strict less-than, so on Android 11 itself this is false; it is the opposite of
     * isAtLeastAndroid11.
     */
    override fun isPreAndroid11(): Boolean = AndroidVersion.sdkVersion < android.os.Build.VERSION_CODES.R

    override fun isPreAndroid10(): Boolean = AndroidVersion.sdkVersion < android.os.Build.VERSION_CODES.Q
}
