/*
 * Declares the permission queries used by the app. Each permission has a blocking Boolean check,
 * and most also have a Single wrapper. Location state is also offered as a stream of
 * LocationPermission values. The companion's usesBackgroundLocation compares the running SDK level
 * with Q.
 */
package com.dranenor.speedtest.app.permissions

import android.os.Build

import com.dranenor.android.AndroidVersion

import io.reactivex.Single
import io.reactivex.Observable

import kotlin.jvm.JvmStatic

interface PermissionsChecker {
    fun isLocationPermissionGrantedRx(): Single<Boolean>

    fun isLocationPermissionGranted(): Boolean

    fun isCoarseLocationPermissionGranted(): Boolean

    fun isCoarseLocationPermissionGrantedRx(): Single<Boolean>

    fun isFineLocationPermissionGranted(): Boolean

    fun isFineLocationPermissionGrantedRx(): Single<Boolean>

    fun isBackgroundLocationPermissionGranted(): Boolean

    fun isBackgroundLocationPermissionGrantedRx(): Single<Boolean>

    fun isTelephonyPermissionGranted(): Boolean

    fun isTelephonyPermissionGrantedRx(): Single<Boolean>

    fun locationPermissionObservable(): Observable<LocationPermission>

    fun isNotificationPermissionGranted(): Boolean

    fun isNotificationPermissionGrantedRx(): Single<Boolean>

    fun isChannelNotificationPermissionGranted(channelId: String): Boolean

    fun isChannelNotificationPermissionGrantedRx(channelId: String): Single<Boolean>

    fun isPermissionGranted(permission: String): Boolean

    companion object {
        /**
         * Returns true on API 29 (Q) and later, and false below it. JvmStatic lets Java callers
         * invoke it without going through Companion.
         */
        @JvmStatic
        fun usesBackgroundLocation(): Boolean =
            AndroidVersion.getSdkVersion() >= Build.VERSION_CODES.Q
    }
}
