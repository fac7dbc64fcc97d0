/*
 * Decides which location permissions to request by checking current grants and passing four
 * missing-flags to an injected converter, which yields the permission strings. It returns null
 * when the static usesBackgroundLocation check fails or when all three location permissions are
 * granted. Otherwise the rules differ before and from Android 11 (R).
 */
package com.dranenor.speedtest.consumermapssdk.prompt.permissions

import android.os.Build
import com.dranenor.android.AndroidVersion
import com.dranenor.speedtest.app.permissions.PermissionsChecker


/**
 * Converter arguments are missing coarse, fine and background, in that order; every call here
 * passes false as the fourth.
 */
class PermissionsPromptPolicyImpl(
    private val permissionChecker: PermissionsChecker,
    private val permissionStringsConverter: Function4<Boolean, Boolean, Boolean, Boolean, List<String>>
) : PermissionsPromptPolicy {

    private fun getPermissionRequiredStatePre11() : List<String> {
        val missingCoarse = !permissionChecker.isCoarseLocationPermissionGranted()
        val missingFine = !permissionChecker.isFineLocationPermissionGranted()
        val missingBackground = !permissionChecker.isBackgroundLocationPermissionGranted()
        return permissionStringsConverter.invoke(missingCoarse, missingFine, missingBackground, false)
    }

    /**
     * Example: coarse granted, fine and background not, location granted. Then missingFine = true
     * && (false || false) = false and missingBackground = true, so only background is flagged.
     */
    private fun getPermissionRequiredState11() : List<String> {
        val missingCoarse = !permissionChecker.isCoarseLocationPermissionGranted()
        // Fine location is only requested when coarse is missing or background is already granted
        val missingFine = !permissionChecker.isFineLocationPermissionGranted() &&
                (missingCoarse || permissionChecker.isBackgroundLocationPermissionGranted())
        // Background location is only requested once foreground location is granted
        val missingBackground =
            !permissionChecker.isBackgroundLocationPermissionGranted() && permissionChecker.isLocationPermissionGranted()
        return permissionStringsConverter.invoke(missingCoarse, missingFine, missingBackground, false)
    }

    private fun meetsSdkVersion(): Boolean {
        return PermissionsChecker.usesBackgroundLocation()
    }

    override fun getPermissionsToRequest(): List<String>? {
        if (!meetsSdkVersion()) {
            return null
        }
        if (!permissionChecker.isCoarseLocationPermissionGranted() || !permissionChecker.isFineLocationPermissionGranted() || !permissionChecker.isBackgroundLocationPermissionGranted()) {
            // Before R, every missing permission is flagged at once.
            if (AndroidVersion.getSdkVersion() < Build.VERSION_CODES.R) {
                return getPermissionRequiredStatePre11()
            } else {
                return getPermissionRequiredState11()
            }
        } else {
            return null
        }
    }
}
