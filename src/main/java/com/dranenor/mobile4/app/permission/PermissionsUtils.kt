package com.dranenor.mobile4.app.permission

/**
 * Android version checks the permission policies and onboarding rules branch on, behind an
 * interface so the rules can be run against any version.
 */
interface PermissionsUtils {
    fun isAndroid10(): Boolean

    fun isAndroid11(): Boolean

    fun isAndroid12(): Boolean

    fun isAtLeastAndroid10(): Boolean

    fun isAtLeastAndroid11(): Boolean

    fun isAtLeastAndroid12(): Boolean

    fun isAtLeastAndroid13(): Boolean

    fun isPreAndroid10(): Boolean

    fun isPreAndroid11(): Boolean

    /**
     * True when the states hold the separate background location permission (Android 10 and up).
     */
    fun isBackgroundLocationRequested(permissionsStates: List<PermissionState>): Boolean

    /**
     * True from Android 6, where dangerous permissions are asked for at run time.
     */
    fun requiresRuntimePermissions(): Boolean =
        com.dranenor.android.AndroidVersion.sdkVersion >= android.os.Build.VERSION_CODES.M
}
