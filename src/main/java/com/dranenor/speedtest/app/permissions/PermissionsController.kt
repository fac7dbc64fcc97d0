/*
 * Reads the app's runtime permission and notification grants, answering each check either directly
 * or as a Single that reads on subscription. initialize takes a snapshot of four grants, and each
 * updatePermissionsState run replaces it, both under one lock. initialize must run first, since
 * both lateinit fields are set only there. A change in the resolved location level goes to the
 * BehaviorSubject behind observePermission. When any flag flips, the flipped ones now granted go
 * out as a PermissionsUpdate.
 */
package com.dranenor.speedtest.app.permissions

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.READ_PHONE_STATE
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class PermissionsController(
    private val context: Context
) : PermissionsManager, PermissionChecker {

    /**
     * Emitted to only from updateLocationPermissionsState, outside the lock, so subscribers run on
     * the thread that ran the refresh unless they switch schedulers.
     */
    private val permissionsStateChangeSubject: PublishSubject<PermissionsUpdate> = PublishSubject.create()

    /**
     * Makes reading the old snapshot, storing the new one and emitting a level change one step, so
     * two concurrent refreshes cannot compare against the same old level.
     */
    private val stateLock = ReentrantLock()

    /**
     * Reading this before initialize throws UninitializedPropertyAccessException.
     */
    private lateinit var permissionsState: PermissionsState

    private data class PermissionsState(
            val accessCoarseLocation: Boolean,
            val accessFineLocation: Boolean,
            val accessBackgroundLocation: Boolean,
            val readPhoneState: Boolean
    ) {

        fun resolveLocationPermission(): LocationPermission =
                LocationPermission.fromFlags(accessCoarseLocation, accessFineLocation, accessBackgroundLocation)

        /**
         * Keys each flag by permission name, so two snapshots can be compared key by key and the
         * changed names handed to PermissionsUpdate.
         */
        fun toPermissionMap(): Map<String, Boolean> = mapOf(
                ACCESS_COARSE_LOCATION to accessCoarseLocation,
                ACCESS_FINE_LOCATION to accessFineLocation,
                BackgroundLocationPermission.permission to accessBackgroundLocation,
                READ_PHONE_STATE to readPhoneState
        )
    }

    private fun createPermissionsState(): PermissionsState = PermissionsState(
            hasCoarseLocation(),
            hasFineLocation(),
            hasBackgroundLocation(),
            hasReadPhoneState()
    )

    /**
     * Nothing is checked until subscription, and each subscription reruns the refresh. If
     * initialize has not run, the unset snapshot makes this Completable end in an error.
     */
    override fun updatePermissionsState(): Completable = Completable.fromAction {
        updateLocationPermissionsState()
    }

    override fun permissionsStateChangeObservable(): Observable<PermissionsUpdate> = permissionsStateChangeSubject

    override fun hasPermission(permission: String) = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    override fun areNotificationsEnabled() = NotificationManagerCompat.from(context).areNotificationsEnabled()

    override fun hasLocation() = hasFineLocation() || hasCoarseLocation()

    override fun initialize() {
        val state = createPermissionsState()
        stateLock.withLock {
            permissionsState = state
            val locationPermission = state.resolveLocationPermission()
            // Starting with the current level means a subscriber to observePermission gets a value
            // at once, even if no refresh ever changes it.
            locationPermissionSubject = BehaviorSubject.createDefault(locationPermission)
            locationPermissionSubject.onNext(locationPermission)
        }
    }

    /**
     * fromCallable defers the check, so a kept Single reports the grant as of each subscribe, not
     * as of this call; the same holds for every observe method here.
     */
    override fun observeFineLocation() = Single.fromCallable { hasFineLocation() }

    override fun observeReadPhoneState() = Single.fromCallable { hasReadPhoneState() }

    override fun hasFineLocation() = hasPermission(ACCESS_FINE_LOCATION)

    // Without a separate background permission, any location grant also covers background use
    override fun hasBackgroundLocation() = if (PermissionChecker.isAndroidQOrLater()) {
        hasPermission(ACCESS_BACKGROUND_LOCATION)
    } else {
        hasLocation()
    }

    /**
     * Before Android Q this reduces to hasLocation; from Q on, a foreground grant without the
     * background one gives false.
     */
    override fun isLocationServiceAvailable() = hasLocation() && hasBackgroundLocation()

    override fun observeBackgroundLocation() = Single.fromCallable { hasBackgroundLocation() }

    override fun observeLocation() = Single.fromCallable { hasLocation() }

    override fun hasCoarseLocation() = hasPermission(ACCESS_COARSE_LOCATION)

    override fun observeCoarseLocation() = Single.fromCallable { hasCoarseLocation() }

    override fun observeNotificationsEnabled() = Single.fromCallable { areNotificationsEnabled() }

    override fun hasReadPhoneState() = hasPermission(READ_PHONE_STATE)

    override fun observeChannelEnabled(channelId: String) = Single.fromCallable { isChannelEnabled(channelId) }

    /**
     * From Android O a channel counts as enabled only if app notifications are on, the id is
     * non-empty and the channel is not at IMPORTANCE_NONE; before O only the app-wide switch
     * counts.
     */
    override fun isChannelEnabled(channelId: String): Boolean = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        when {
            !areNotificationsEnabled() -> false
            TextUtils.isEmpty(channelId) -> false
            else -> {
                val channel = NotificationManagerCompat.from(context).getNotificationChannel(channelId)
                // An id with no registered channel gives null, and null differs from
                // IMPORTANCE_NONE, so an unknown channel reports true while app notifications are
                // on.
                !(channel?.importance == NotificationManager.IMPORTANCE_NONE)
            }
        }
    } else {
        NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * distinctUntilChanged() drops only repeats in a row. A return to an earlier level is
     * therefore delivered again.
     */
    override fun observePermission(): Observable<LocationPermission> = locationPermissionSubject.distinctUntilChanged()

    private lateinit var locationPermissionSubject: BehaviorSubject<LocationPermission>

    // PermissionsManager extends PermissionsChecker: its checks are this class's PermissionChecker checks under their names.
    override fun isLocationPermissionGranted() = hasLocation()
    override fun isLocationPermissionGrantedRx() = observeLocation()
    override fun isCoarseLocationPermissionGranted() = hasCoarseLocation()
    override fun isCoarseLocationPermissionGrantedRx() = observeCoarseLocation()
    override fun isFineLocationPermissionGranted() = hasFineLocation()
    override fun isFineLocationPermissionGrantedRx() = observeFineLocation()
    override fun isBackgroundLocationPermissionGranted() = hasBackgroundLocation()
    override fun isBackgroundLocationPermissionGrantedRx() = observeBackgroundLocation()
    override fun isTelephonyPermissionGranted() = hasReadPhoneState()
    override fun isTelephonyPermissionGrantedRx() = observeReadPhoneState()
    override fun locationPermissionObservable() = observePermission()
    override fun isNotificationPermissionGranted() = areNotificationsEnabled()
    override fun isNotificationPermissionGrantedRx() = observeNotificationsEnabled()
    override fun isChannelNotificationPermissionGranted(channelId: String) = isChannelEnabled(channelId)
    override fun isChannelNotificationPermissionGrantedRx(channelId: String) = observeChannelEnabled(channelId)
    override fun isPermissionGranted(permission: String) = hasPermission(permission)

    /**
     * Returning the pair from the locked block lets the flag diff run outside the lock on two
     * snapshots no other refresh can change.
     */
    private fun updateLocationPermissionsState() {
        val (lastPermissionsState, currentPermissionState) = stateLock.withLock {
            val lastPermissionsState = permissionsState
            val permissionBeforeUpdate = permissionsState.resolveLocationPermission()
            permissionsState = createPermissionsState()
            val currentLocationPermission = permissionsState.resolveLocationPermission()
            // Only a change in the resolved level is emitted here, so a refresh that flips only
            // READ_PHONE_STATE reaches just the PublishSubject below.
            if (permissionBeforeUpdate != currentLocationPermission) {
                locationPermissionSubject.onNext(currentLocationPermission)
            }
            return@withLock Pair(lastPermissionsState, permissionsState)
        }

        // Collect the permissions whose grant state differs from the previous snapshot
        val lastPermissionsStateMap = lastPermissionsState.toPermissionMap()
        val currentPermissionsStateMap = currentPermissionState.toPermissionMap()
        // Example: coarse true→true, fine false→true, phone true→false gives the changed set
        // {fine, phone}, but the update carries only {fine}, so a revocation is never named.
        val changedPermissions = mutableSetOf<String>()
        for (key in lastPermissionsStateMap.keys) {
            // A key absent from the current map is skipped rather than counted as a change.
            val hasValue = currentPermissionsStateMap[key] ?: continue
            val hadValue = lastPermissionsStateMap[key]

            if (hadValue != hasValue) {
                changedPermissions.add(key)
            }
        }

        // A refresh with no flipped flags emits nothing. PublishSubject subscribers only get
        // changes made after they subscribe. The update names the flipped permissions that are
        // now granted.
        if (changedPermissions.isNotEmpty()) {
            permissionsStateChangeSubject.onNext(PermissionsUpdate(changedPermissions.filter { currentPermissionsStateMap[it] == true }.toSet()))
        }
    }

}
