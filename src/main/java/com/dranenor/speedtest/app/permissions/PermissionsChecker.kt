package com.dranenor.speedtest.app.permissions

import android.os.Build

import com.dranenor.android.AndroidVersion

import io.reactivex.D
import io.reactivex.u

import kotlin.jvm.JvmStatic

interface PermissionsChecker {
    fun isLocationPermissionGrantedRx(): D<Boolean>

    fun isLocationPermissionGranted(): Boolean

    fun isCoarseLocationPermissionGranted(): Boolean

    fun isCoarseLocationPermissionGrantedRx(): D<Boolean>

    fun isFineLocationPermissionGranted(): Boolean

    fun isFineLocationPermissionGrantedRx(): D<Boolean>

    fun isBackgroundLocationPermissionGranted(): Boolean

    fun isBackgroundLocationPermissionGrantedRx(): D<Boolean>

    fun isTelephonyPermissionGranted(): Boolean

    fun isTelephonyPermissionGrantedRx(): D<Boolean>

    fun locationPermissionObservable(): u<LocationPermission>

    fun isNotificationPermissionGranted(): Boolean

    fun isNotificationPermissionGrantedRx(): D<Boolean>

    fun isChannelNotificationPermissionGranted(channelId: String): Boolean

    fun isChannelNotificationPermissionGrantedRx(channelId: String): D<Boolean>

    fun isPermissionGranted(permission: String): Boolean

    companion object {
        @JvmStatic
        fun usesBackgroundLocation(): Boolean =
            AndroidVersion.getSdkVersion() >= Build.VERSION_CODES.Q
    }
}
