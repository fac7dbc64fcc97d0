package com.dranenor.mobile4.app.permission

import android.Manifest

import com.dranenor.android.AndroidVersion

class PermissionsUtilsImpl : PermissionsUtils {
    /**
     * Exact-version checks are false on later versions; use the isAtLeast variants for ranges.
     */
    override val isAndroid10: Boolean
            get() = AndroidVersion.sdkVersion == android.os.Build.VERSION_CODES.Q

    override val isAndroid11: Boolean
            get() = AndroidVersion.sdkVersion == android.os.Build.VERSION_CODES.R

    override val isAndroid12: Boolean
            get() = AndroidVersion.sdkVersion == android.os.Build.VERSION_CODES.S

    override val isAtLeastAndroid10: Boolean
        get() = AndroidVersion.sdkVersion >= android.os.Build.VERSION_CODES.Q

    override val isAtLeastAndroid11: Boolean
        get() = AndroidVersion.sdkVersion >= android.os.Build.VERSION_CODES.R

    override val isAtLeastAndroid12: Boolean
        get() = AndroidVersion.sdkVersion >= android.os.Build.VERSION_CODES.S

    override val isAtLeastAndroid13: Boolean
        get() = AndroidVersion.sdkVersion >= android.os.Build.VERSION_CODES.TIRAMISU

    /**
     * Background location is a separate permission only from Android 10. Below that this is false
     * whatever the list holds.
     */
    override fun isBackgroundLocationRequested(permissionsStates: List<PermissionState>) =
        if (isAtLeastAndroid10) {
            permissionsStates.any {
                it.permission == Manifest.permission.ACCESS_BACKGROUND_LOCATION
            }
        } else {
            false
        }

    /**
     * Always the negation of isAtLeastAndroid11, as isPreAndroid10 is of isAtLeastAndroid10.
     */
    override val isPreAndroid11: Boolean
        get() = AndroidVersion.sdkVersion < android.os.Build.VERSION_CODES.R

    override val isPreAndroid10: Boolean
        get() = AndroidVersion.sdkVersion < android.os.Build.VERSION_CODES.Q
}
