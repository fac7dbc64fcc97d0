package com.dranenor.mobile4.app.permission

import android.os.Build
import com.dranenor.android.AndroidVersion
import com.dranenor.speedtest.app.permissions.PermissionsChecker

/**
 * Background location is granted in the system settings from Android 11 on, so a tutorial shows
 * the way there: the simple one on Android 11, and from Android 12 the one for the location
 * precision the user granted (precise already, or approximate to be raised). Nothing is shown once
 * background location is granted, or before Android 11 where the system dialog offers it.
 */
class PermissionTutorialPolicyImpl(
    private val permissionsChecker: PermissionsChecker
) : PermissionTutorialPolicy {

    override fun calculateTutorialType(): PermissionTutorialPolicy.PermissionTutorialType = when {
        permissionsChecker.isBackgroundLocationPermissionGranted() ->
            PermissionTutorialPolicy.PermissionTutorialType.NONE
        AndroidVersion.sdkVersion < Build.VERSION_CODES.R ->
            PermissionTutorialPolicy.PermissionTutorialType.NONE
        AndroidVersion.sdkVersion < Build.VERSION_CODES.S ->
            PermissionTutorialPolicy.PermissionTutorialType.SIMPLE
        permissionsChecker.isFineLocationPermissionGranted() ->
            PermissionTutorialPolicy.PermissionTutorialType.PRECISE_ACQUIRED
        else ->
            PermissionTutorialPolicy.PermissionTutorialType.PRECISE_REQUIRED
    }
}
