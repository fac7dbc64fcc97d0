/*
 * Wraps an existing checker so that its location answers also require a second, externally
 * supplied LocationPermission. The wrapper caches the latest outside value in a lock-guarded
 * field. That field is updated from a combineLatest of the base checker's stream and the outside
 * stream. Each merged value is pushed onto a BehaviorSubject on the Android main thread and
 * exposed as the wrapper's own stream. Boolean location checks AND the base result with the cached
 * outside value, while telephony, notification and generic checks pass straight through.
 */
package com.dranenor.speedtest.app.permissions

import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingObserverOf

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable

import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

/**
 * Creates PermissionChecker instance that has on top location access permission on
 * top of original checker.
 */
fun PermissionsChecker.combineWithLocationPermission(
    otherInitialLocationPermission: LocationPermission,
    otherLocationPermissionObservable: Observable<LocationPermission>
): PermissionsChecker = object : PermissionsChecker {
    // Guards otherLocationPermission, which is written on the thread where combineLatest emits and
    // read by synchronous checks on callers' threads.
    val lock = ReentrantLock()
    // combineLatest emits nothing until both sources have emitted, so until then the checks use
    // the initial value passed in.
    var otherLocationPermission: LocationPermission = otherInitialLocationPermission

    // Seeded from the base checker's current flags merged with the initial outside value, so
    // subscribers get a value at once, before combineLatest produces anything.
    val locationPermissionBehaviorSubject: BehaviorSubject<LocationPermission> = BehaviorSubject.createDefault(
        this@combineWithLocationPermission.locationPermission()
            .combinePermissions(otherInitialLocationPermission)
    )

    // The subscription starts when the wrapper is built and is not disposed here, so it stays
    // active for as long as the source streams keep it alive.
    init {
        Observable.combineLatest(
            this@combineWithLocationPermission.locationPermissionObservable(),
            otherLocationPermissionObservable
        ) { latestLocationPermission: LocationPermission, latestOtherLocationPermission: LocationPermission ->
            lock.withLock {
                // The cache is updated before the merged value is emitted and then moved to the
                // main thread. A subscriber that reacts to an emission by calling a Boolean check
                // therefore sees at least that outside value.
                otherLocationPermission = latestOtherLocationPermission
            }
            latestLocationPermission.combinePermissions(latestOtherLocationPermission)
        }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWith(alarmingObserverOf { state: LocationPermission -> locationPermissionBehaviorSubject.onNext(state) })
            .nop("Application scoped stream")
    }

    // fromCallable defers the check until subscription, so every subscribe re-reads both the base
    // checker and the cache.
    override fun isLocationPermissionGrantedRx(): Single<Boolean> =
        Single.fromCallable { isLocationPermissionGranted() }

    // Any Granted outside value is enough here, whatever its granularity or duration.
    override fun isLocationPermissionGranted(): Boolean = lock.withLock {
        this@combineWithLocationPermission.isLocationPermissionGranted() &&
            otherLocationPermission is LocationPermission.Granted
    }

    // As with the general check, coarse access only needs the outside value to be Granted.
    override fun isCoarseLocationPermissionGranted(): Boolean = lock.withLock {
        this@combineWithLocationPermission.isCoarseLocationPermissionGranted() &&
            otherLocationPermission is LocationPermission.Granted
    }

    override fun isCoarseLocationPermissionGrantedRx(): Single<Boolean> =
        Single.fromCallable { isCoarseLocationPermissionGranted() }

    // The outside value must be Granted with FINE granularity. For example, base fine true with
    // outside Granted(COARSE) gives false.
    override fun isFineLocationPermissionGranted(): Boolean = lock.withLock {
        this@combineWithLocationPermission.isFineLocationPermissionGranted() &&
            (otherLocationPermission as? LocationPermission.Granted)?.granularity == LocationPermission.LocationGranularity.FINE
    }

    override fun isFineLocationPermissionGrantedRx(): Single<Boolean> =
        Single.fromCallable { isFineLocationPermissionGranted() }

    // The outside value must be Granted with BACKGROUND duration, so a Granted value of any other
    // duration yields false.
    override fun isBackgroundLocationPermissionGranted(): Boolean = lock.withLock {
        this@combineWithLocationPermission.isBackgroundLocationPermissionGranted() &&
            (otherLocationPermission as? LocationPermission.Granted)?.duration == LocationPermission.LocationDuration.BACKGROUND
    }

    override fun isBackgroundLocationPermissionGrantedRx(): Single<Boolean> =
        Single.fromCallable { isBackgroundLocationPermissionGranted() }

    // Non-location checks ignore the outside value, so they delegate without taking the lock.
    override fun isTelephonyPermissionGranted(): Boolean =
        this@combineWithLocationPermission.isTelephonyPermissionGranted()

    override fun isTelephonyPermissionGrantedRx(): Single<Boolean> =
        Single.fromCallable { isTelephonyPermissionGranted() }

    // Drops consecutive equal values, for example when the outside stream re-emits the same
    // permission, using LocationPermission's equals.
    override fun locationPermissionObservable(): Observable<LocationPermission> =
        locationPermissionBehaviorSubject
            .distinctUntilChanged()

    override fun isNotificationPermissionGranted(): Boolean =
        this@combineWithLocationPermission.isNotificationPermissionGranted()

    override fun isNotificationPermissionGrantedRx(): Single<Boolean> =
        Single.fromCallable { isNotificationPermissionGranted() }

    override fun isChannelNotificationPermissionGranted(channelId: String): Boolean =
        this@combineWithLocationPermission.isChannelNotificationPermissionGranted(channelId)

    override fun isChannelNotificationPermissionGrantedRx(channelId: String): Single<Boolean> =
        Single.fromCallable { isChannelNotificationPermissionGranted(channelId) }

    override fun isPermissionGranted(permission: String): Boolean =
        this@combineWithLocationPermission.isPermissionGranted(permission)
}

/**
 * Gets LocationPermission checked by this instance of PermissionChecker
 */
fun PermissionsChecker.locationPermission(): LocationPermission =
    LocationPermission.fromFlags(
        isCoarseLocationPermissionGranted(),
        isFineLocationPermissionGranted(),
        isBackgroundLocationPermissionGranted()
    )
