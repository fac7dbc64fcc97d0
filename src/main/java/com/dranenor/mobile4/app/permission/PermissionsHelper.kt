/*
 * Builds lists of Android runtime permission names from boolean flags. The two- and three-flag
 * overloads use their one foreground flag for both coarse and fine location and pass the call to
 * the four-flag version, which adds the names in a fixed order: coarse, fine, background, phone.
 */
package com.dranenor.mobile4.app.permission

import android.Manifest

/**
 * The declared four-Boolean type makes this reference point to the four-flag overload.
 */
val permissionStringsConverter:
        (Boolean, Boolean, Boolean, Boolean) -> List<String> =
    ::permissionStrings
fun permissionStrings(
    requestForegroundLocation: Boolean,
    requestPhone: Boolean
): List<String> {

    // For example, (true, false) gives coarse and fine location only, because background is always
    // false here.
    return permissionStrings(
        requestForegroundLocation,
        requestForegroundLocation, false, requestPhone
    )
}

fun permissionStrings(
    requestForegroundLocation: Boolean, requestBackgroundLocation: Boolean,
    requestPhone: Boolean
): List<String> {
    return permissionStrings(
        requestForegroundLocation, requestForegroundLocation,
        requestBackgroundLocation, requestPhone
    )
}

fun permissionStrings(
    requestCoarseLocation: Boolean = false,
    requestFineLocation: Boolean = false,
    requestBackgroundLocation: Boolean = false,
    requestPhone: Boolean = false
): List<String> {
    var newPerms = mutableListOf<String>()
    if (requestCoarseLocation)
        newPerms.add(Manifest.permission.ACCESS_COARSE_LOCATION)
    if (requestFineLocation)
        newPerms.add(Manifest.permission.ACCESS_FINE_LOCATION)
    if (requestBackgroundLocation)
        newPerms.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    if (requestPhone)
        newPerms.add(Manifest.permission.READ_PHONE_STATE)
    // Returns a read-only copy; a call with every flag false gives an empty list.
    return newPerms.toList()
}
