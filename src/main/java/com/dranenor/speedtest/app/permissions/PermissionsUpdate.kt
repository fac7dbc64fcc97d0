/*
 * Holds the permissions a refresh found newly granted, with one flag per tracked permission. A
 * permission missing from the set was unchanged, revoked or never granted.
 */
package com.dranenor.speedtest.app.permissions

import android.Manifest

data class PermissionsUpdate(
        val grantedPermissions: Set<String>
) {

    val isReadPhoneStateGranted: Boolean
        get() = grantedPermissions.contains(Manifest.permission.READ_PHONE_STATE)

    val isCoarseLocationGranted: Boolean
        get() = grantedPermissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)

    val isFineLocationGranted: Boolean
        get() = grantedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)

    val isBackgroundLocationGranted: Boolean
        get() = grantedPermissions.contains(BackgroundLocationPermission.permission)
}
