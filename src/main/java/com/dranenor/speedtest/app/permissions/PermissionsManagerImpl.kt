/*
 * Snapshots the app's location and phone-state permissions and publishes changes to them through
 * RxJava streams, alongside one-off permission and notification checks. initialize() takes the
 * first snapshot and creates the location subject. updatePermissionsState() takes a new snapshot
 * under a lock, swaps it in, pushes a new location value when the derived LocationPermission
 * differs, and then emits a PermissionsUpdate for the changed permissions. Every snapshot is built
 * from the same per-permission checks that the synchronous and Single-returning methods expose, so
 * all of them read live system state.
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

/**
 * Keeps track of permissions state.
 *
 * Lifecycle:
 * - initialize() - sets up the initial state and subjects; it must be called at least once
 *   before anything else is used.
 * - updatePermissionsState() - recheck permission state, update subjects.
 *
 * Call appropriate rx interface to observe changes in each individual permission state.
 *
 */
class PermissionsManagerImpl(
    private val context: Context,
) : PermissionsManager, PermissionsChecker {

    /**
     * Last snapshot taken; it is set by initialize() and replaced only inside the lock by
     * updatePermissionsState(), which throws if initialize() was never called.
     */
    private lateinit var permissionsState: PermissionsState
    /**
     * A PublishSubject keeps no value, so subscribers get only the updates emitted after they
     * subscribe.
     */
    private val permissionsStateChangeSubject = PublishSubject.create<PermissionsUpdate>()
    private lateinit var locationPermissionSubject: BehaviorSubject<LocationPermission>

    /**
     * Guards the snapshot swap and the location emission so that two concurrent updates each
     * compare against a distinct previous state.
     */
    private val lock = ReentrantLock()

    /**
     * Immutable snapshot of the tracked grants, compared key by key through toMap() to find
     * changes.
     */
    private data class PermissionsState(
        val accessCoarseLocation: Boolean,
        val accessFineLocation: Boolean,
        val accessBackgroundLocation: Boolean,
        val readPhoneState: Boolean,
    ) {

        fun locationPermission(): LocationPermission {
            return LocationPermission.fromFlags(
                accessCoarseLocation,
                accessFineLocation,
                accessBackgroundLocation,
            )
        }

        // Notification permission is not tracked here
        fun toMap(): Map<String, Boolean> = mapOf(
            ACCESS_COARSE_LOCATION to accessCoarseLocation,
            ACCESS_FINE_LOCATION to accessFineLocation,
            accessBackgroundLocationKey() to accessBackgroundLocation,
            READ_PHONE_STATE to readPhoneState,
        )
    }

    /**
     * Because the background flag comes from isBackgroundLocationPermissionGranted(), it follows
     * the foreground fallback described there.
     */
    private fun currentPermissionState() = PermissionsState(
        accessCoarseLocation = isCoarseLocationPermissionGranted(),
        accessFineLocation = isFineLocationPermissionGranted(),
        accessBackgroundLocation = isBackgroundLocationPermissionGranted(),
        readPhoneState = isTelephonyPermissionGranted(),
    )

    /**
     * The permissions are queried before taking the lock. Each call creates a new subject, so
     * streams obtained earlier from locationPermissionObservable() stay tied to the old subject.
     */
    override fun initialize() {
        val currentState = currentPermissionState()
        lock.withLock {
            this.permissionsState = currentState
            val currentLocationPermission = currentState.locationPermission()
            // Use a BehaviorSubject so that the current value is reported to subscribers
            this.locationPermissionSubject = BehaviorSubject.createDefault(currentLocationPermission)
            locationPermissionSubject.onNext(currentLocationPermission)
        }
    }

    /**
     * Falls back to the foreground location permission when background location isn't used.
     */
    override fun isBackgroundLocationPermissionGranted(): Boolean {
        // When this check is false, background location counts as granted whenever fine or coarse
        // location is granted.
        return if (PermissionsChecker.usesBackgroundLocation()) {
            isPermissionGranted(ACCESS_BACKGROUND_LOCATION)
        } else {
            isLocationPermissionGranted()
        }
    }

    override fun isBackgroundLocationPermissionGrantedRx(): Single<Boolean> {
        // fromCallable defers the check until subscription and repeats it on every subscription;
        // the same holds for the other Rx variants below.
        return Single.fromCallable { isBackgroundLocationPermissionGranted() }
    }

    /**
     * On API 26 and above, app-level notifications must be enabled first. An empty channel id
     * gives false, and a channel that does not exist counts as enabled; only a channel with
     * importance IMPORTANCE_NONE counts as blocked. Below API 26, only the app-level setting is
     * checked.
     */
    override fun isChannelNotificationPermissionGranted(channelId: String): Boolean {
        // Get the notification permission
        val notificationPermissionGranted1 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationPermissionGranted = isNotificationPermissionGranted()
            if (!notificationPermissionGranted) {
                false
            } else {
                // Then get the notification permission state on the channel level
                if (TextUtils.isEmpty(channelId)) {
                    false
                } else {
                    val channelManager = NotificationManagerCompat.from(context)
                    val channel = channelManager.getNotificationChannel(channelId)
                    !(channel != null && channel.importance == NotificationManager.IMPORTANCE_NONE)
                }
            }
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
        return notificationPermissionGranted1
    }

    override fun isChannelNotificationPermissionGrantedRx(channelId: String): Single<Boolean> {
        return Single.fromCallable { isChannelNotificationPermissionGranted(channelId) }
    }

    override fun isCoarseLocationPermissionGranted(): Boolean {
        return isPermissionGranted(ACCESS_COARSE_LOCATION)
    }

    override fun isCoarseLocationPermissionGrantedRx(): Single<Boolean> {
        return Single.fromCallable { isCoarseLocationPermissionGranted() }
    }

    override fun isFineLocationPermissionGranted(): Boolean {
        return isPermissionGranted(ACCESS_FINE_LOCATION)
    }

    override fun isFineLocationPermissionGrantedRx(): Single<Boolean> {
        return Single.fromCallable { isFineLocationPermissionGranted() }
    }

    /**
     * Either grant is enough, so coarse-only access still returns true.
     */
    override fun isLocationPermissionGranted(): Boolean {
        return isFineLocationPermissionGranted() || isCoarseLocationPermissionGranted()
    }

    override fun isLocationPermissionGrantedRx(): Single<Boolean> {
        return Single.fromCallable { isLocationPermissionGranted() }
    }

    override fun isNotificationPermissionGranted(): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    override fun isNotificationPermissionGrantedRx(): Single<Boolean> {
        return Single.fromCallable { isNotificationPermissionGranted() }
    }

    /**
     * Reports a permission as granted only when checkSelfPermission returns PERMISSION_GRANTED;
     * any other result gives false.
     */
    override fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    override fun isTelephonyPermissionGranted(): Boolean {
        return isPermissionGranted(READ_PHONE_STATE)
    }

    override fun isTelephonyPermissionGrantedRx(): Single<Boolean> {
        return Single.fromCallable { isTelephonyPermissionGranted() }
    }

    /**
     * Requires initialize() first; otherwise the lateinit subject throws on access.
     */
    override fun locationPermissionObservable(): Observable<LocationPermission> {
        // distinctUntilChanged() drops only back-to-back repeats.
        return locationPermissionSubject.distinctUntilChanged()
    }

    override fun permissionsStateChangeObservable(): Observable<PermissionsUpdate> {
        return permissionsStateChangeSubject
    }

    /**
     * Nothing runs until the Completable is subscribed, and each subscription takes a fresh
     * snapshot.
     */
    override fun updatePermissionsState(): Completable {
        return Completable.fromAction {

            // Determine which permissions have changed
            val (previousState, currentState) = lock.withLock {
                val previous = this.permissionsState
                val previousLocationPermission = previous.locationPermission()

                val current = currentPermissionState()
                val currentLocationPermission = current.locationPermission()
                // also() runs on current before the pair is built, so the new snapshot is stored
                // and the location value pushed inside the lock.
                previous to current.also {
                    this.permissionsState = it
                    if (previousLocationPermission != currentLocationPermission) {
                        locationPermissionSubject.onNext(currentLocationPermission)
                    }
                }
            }

            val prevMap = previousState.toMap()
            val nextMap = currentState.toMap()
            // A key counts as changed only if it is present in both maps with different values.
            // For example, fine and coarse going from false to true gives {FINE, COARSE}.
            val changedPermissions = prevMap.keys.filter { key ->
                nextMap[key]?.let { updatedStateForPerm ->
                    prevMap[key] != updatedStateForPerm
                } ?: false
            }.toSet()
            // Nothing is emitted when no tracked permission changed. The update names the changed
            // permissions that are now granted, so a revoked one reads as not granted.
            if (changedPermissions.isNotEmpty()) {
                // If only fine location was revoked, changedPermissions is {FINE}, but the filter
                // leaves an empty set, and that empty update is still emitted.
                permissionsStateChangeSubject.onNext(PermissionsUpdate(changedPermissions.filter { nextMap[it] == true }.toSet()))
            }
        }
    }
}
