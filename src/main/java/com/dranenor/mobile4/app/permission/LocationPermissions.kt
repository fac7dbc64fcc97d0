/*
 * Builds lists of Android permission strings from boolean flags. Every builder ends in
 * buildPermissionList, which appends in a fixed order: coarse, fine, background, then read phone
 * state. The two named builders always set coarse, and getLocationPermissionsFunction hands out a
 * stored lambda that forwards all four flags unchanged.
 */
package com.dranenor.mobile4.app.permission

import android.Manifest

/**
 * Returned by getLocationPermissionsFunction; its four positional Boolean arguments are, in order,
 * coarse, fine, background and readPhone.
 */
private val locationPermissionsFunction: (Boolean, Boolean, Boolean, Boolean) -> List<String> =
    { coarse, fine, background, readPhone ->
        buildPermissionsFromLambda(coarse, fine, background, readPhone)
    }

private fun buildPermissionsFromLambda(
    coarse: Boolean,
    fine: Boolean,
    background: Boolean,
    readPhone: Boolean
): List<String> {
    return buildPermissionList(
        coarse = coarse,
        fine = fine,
        background = background,
        readPhone = readPhone
    )
}
fun buildPermissionList(
    coarse: Boolean = false,
    fine: Boolean = false,
    background: Boolean = false,
    readPhone: Boolean = false
): List<String> {
    // Example: fine = true and readPhone = true gives [ACCESS_FINE_LOCATION, READ_PHONE_STATE];
    // all flags false gives an empty list.
    return buildList {
        if (coarse) {
            add(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        if (fine) {
            add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (background) {
            add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
        if (readPhone) {
            add(Manifest.permission.READ_PHONE_STATE)
        }
    }
}

fun getLocationPermissionsFunction(): (Boolean, Boolean, Boolean, Boolean) -> List<String> {
    return locationPermissionsFunction
}
/**
 * Coarse is always included; precise adds fine. Background is never included.
 */
fun buildCoarseLocationPermissions(
    precise: Boolean,
    readPhone: Boolean
): List<String> {
    return buildPermissionList(
        coarse = true,
        fine = precise,
        readPhone = readPhone
    )
}
/**
 * Same as buildCoarseLocationPermissions except that background is passed through.
 */
fun buildLocationPermissionsWithBackground(
    precise: Boolean,
    background: Boolean,
    readPhone: Boolean
): List<String> {
    return buildPermissionList(
        coarse = true,
        fine = precise,
        background = background,
        readPhone = readPhone
    )
}
