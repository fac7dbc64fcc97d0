/*
 * Derives a location permission from a checker's flags and wraps a checker so that its location
 * answers also require a second permission source. The wrapper keeps the second source's latest
 * value under a lock, merges both permission streams with combineLatest and pushes each merged
 * value, on the main thread, into a subject seeded from the current flags. Location checks AND the
 * wrapped checker with that latest value, other checks delegate unchanged, and the observe methods
 * wrap the matching check in a Single.
 */
package com.dranenor.speedtest.app.permissions

import com.dranenor.extensions.addApplicationScoped
import com.dranenor.framework.rx.ObserverFactories
import io.reactivex.Single
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * For example coarse true, fine false and background true give Granted(COARSE, BACKGROUND);
 * without coarse or fine the result is Denied whatever background says.
 */
fun PermissionChecker.currentPermission(): LocationPermission {
    return LocationPermission.fromFlags(
        accessCoarseLocation = hasCoarseLocation(),
        accessFineLocation = hasFineLocation(),
        accessBackgroundLocation = hasBackgroundLocation()
    )
}

fun PermissionChecker.combinePermissionStates(
    otherInitialLocationPermission: LocationPermission,
    otherLocationPermissionObservable: Observable<LocationPermission>
): PermissionChecker {

    // Inside the object expression `this` is the wrapper itself, so the wrapped checker must be
    // reached through this name or calls would recurse.
    val source = this

    return object : PermissionChecker {

        /**
         * Guards latestOtherLocationPermission, which the combiner writes and the has checks read
         * from their callers' threads.
         */
        val lock = ReentrantLock()

        // Guarded by lock
        var latestOtherLocationPermission = otherInitialLocationPermission

        /**
         * Seeded so subscribers get a value at once, since combineLatest emits nothing until both
         * streams have emitted.
         */
        val subject = BehaviorSubject.createDefault(
            source.currentPermission()
                .combinePermissions(otherInitialLocationPermission)
        )

        init {
            // Source Granted(FINE, BACKGROUND) with other Granted(COARSE, FOREGROUND) yields
            // Granted(COARSE, FOREGROUND); a Denied on either side yields Denied.
            Observable.combineLatest(
                source.observePermission(),
                otherLocationPermissionObservable,
            ) { latest, latestOther ->

                lock.withLock {
                    // Stored before the hop to the main thread, so the has checks can see the new
                    // value before the subject emits it.
                    latestOtherLocationPermission = latestOther
                }

                latest.combinePermissions(latestOther)

            }.observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(ObserverFactories.nextOf { subject.onNext(it) })
                .addApplicationScoped("Application scoped stream")
        }

        /**
         * The second source does not gate generic permission checks.
         */
        override fun hasPermission(permission: String): Boolean {
            return source.hasPermission(permission)
        }

        override fun hasLocation(): Boolean {
            // Any Granted value from the second source passes, whatever its granularity or
            // duration.
            return lock.withLock {
                source.hasLocation()
                        && latestOtherLocationPermission is LocationPermission.Granted
            }
        }

        override fun observeBackgroundLocation(): Single<Boolean> {
            // fromCallable runs the check at subscription time, so each subscription reads the
            // state afresh.
            return Single.fromCallable { hasBackgroundLocation() }
        }

        override fun hasCoarseLocation(): Boolean {
            return lock.withLock {
                source.hasCoarseLocation()
                        && latestOtherLocationPermission is LocationPermission.Granted
            }
        }

        override fun observeReadPhoneState(): Single<Boolean> {
            return Single.fromCallable { hasReadPhoneState() }
        }

        override fun hasFineLocation(): Boolean {
            return lock.withLock {
                // Copied to a local because Kotlin cannot smart-cast a mutable property to
                // Granted.
                val latest = latestOtherLocationPermission
                source.hasFineLocation()
                        && latest is LocationPermission.Granted
                        && latest.granularity == LocationPermission.LocationGranularity.FINE

            }
        }

        override fun hasBackgroundLocation(): Boolean {
            return lock.withLock {
                val latest = latestOtherLocationPermission
                source.hasBackgroundLocation()
                        && latest is LocationPermission.Granted
                        && latest.duration == LocationPermission.LocationDuration.BACKGROUND
            }
        }

        override fun observeLocation(): Single<Boolean> {
            return Single.fromCallable { hasLocation() }
        }

        override fun areNotificationsEnabled(): Boolean {
            return source.areNotificationsEnabled()
        }

        override fun isLocationServiceAvailable(): Boolean {
            return source.isLocationServiceAvailable()
        }

        override fun observeCoarseLocation(): Single<Boolean> {
            return Single.fromCallable { hasCoarseLocation() }
        }

        override fun observeChannelEnabled(channelId: String): Single<Boolean> {
            return Single.fromCallable { isChannelEnabled(channelId) }
        }

        override fun hasReadPhoneState(): Boolean {
            return source.hasReadPhoneState()
        }

        override fun isChannelEnabled(channelId: String): Boolean {
            return source.isChannelEnabled(channelId)
        }

        override fun observeNotificationsEnabled(): Single<Boolean> {
            return Single.fromCallable { areNotificationsEnabled() }
        }

        override fun observeFineLocation(): Single<Boolean> {
            return Single.fromCallable { hasFineLocation() }
        }

        override fun observePermission(): Observable<LocationPermission> {
            // distinctUntilChanged() drops a value equal to the one just emitted to that subscriber.
            // A state that returns after a change is therefore emitted again.
            return subject.distinctUntilChanged()
        }
    }
}
