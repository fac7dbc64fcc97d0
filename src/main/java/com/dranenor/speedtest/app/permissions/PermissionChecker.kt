package com.dranenor.speedtest.app.permissions

import android.os.Build
import com.dranenor.android.AndroidVersion
import io.reactivex.Single
import io.reactivex.Observable

/**
 * Use to check the state of permissions in an abstract way.
 */
interface PermissionChecker {

    companion object {
        @JvmStatic
        fun isAndroidQOrLater(): Boolean {
            // Q is API level 29, and devices below it report false.
            return AndroidVersion.sdkInt() >= Build.VERSION_CODES.Q
        }
    }

    fun observeChannelEnabled(channelId: String): Single<Boolean>
    fun observeLocation(): Single<Boolean>
    fun observeFineLocation(): Single<Boolean>
    fun observeBackgroundLocation(): Single<Boolean>
    fun observeCoarseLocation(): Single<Boolean>
    fun observeNotificationsEnabled(): Single<Boolean>
    fun observeReadPhoneState(): Single<Boolean>
    /**
     * This emits the combined LocationPermission rather than a single boolean.
     */
    fun observePermission(): Observable<LocationPermission>

    fun isChannelEnabled(channelId: String): Boolean
    fun hasLocation(): Boolean
    fun hasFineLocation(): Boolean
    fun hasBackgroundLocation(): Boolean
    fun hasCoarseLocation(): Boolean
    fun areNotificationsEnabled(): Boolean
    /** This is not the same as Location Permission. Checks the local service for availability */
    fun isLocationServiceAvailable(): Boolean
    fun hasReadPhoneState(): Boolean

    fun hasPermission(permission: String): Boolean
}
