/*
 * Adapts the Huawei fused location client to the FusedLocationProvider interface using RxJava
 * types. Both methods check location permission first and fail at once without it, then take the
 * client from the provider, which may be absent. getLastKnownLocation turns the client's
 * last-location task into a Single. requestLocationUpdates wraps a callback registration in
 * Observable.using, so the updates are removed when the stream ends or is disposed.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import com.huawei.hms.location.LocationRequest
import com.dranenor.framework.Optional
import com.dranenor.location.huawei.HuaweiFusedClientProvider
import com.dranenor.speedtest.app.permissions.PermissionsChecker
import com.dranenor.speedtestcommon.logger.LogUtils
import com.dranenor.tools.logging.O2DevMetrics
import io.reactivex.Observable
import io.reactivex.Single

class HuaweiFusedLocationProvider(private val permissionsChecker: PermissionsChecker, private val fusedClientProvider: HuaweiFusedClientProvider): FusedLocationProvider {

    @SuppressLint("MissingPermission")
    override fun getLastKnownLocation(): Single<Optional<Location>> {
        // The permission check runs when the method is called, not when the returned Single is
        // subscribed.
        if (!permissionsChecker.isLocationPermissionGranted()) {
            return Single.error(Exception("Location permission not granted"))
        }

        return Single.create { emitter ->
            val task = fusedClientProvider.get().getValueOrNull()?.lastLocation
                ?.addOnSuccessListener { emitter.onSuccess(Optional.create(it)) }
                ?.addOnFailureListener {
                    O2DevMetrics.info("Reporting", "BGR:Policy:HuaweiFusedLocationProvider:getLastKnownLocation failed", LogUtils.stackTraceOr(it, "null"))
                    emitter.onError(it)
                }

            // A null task means no client was available or no last-location task was returned;
            // this resolves to an empty Optional rather than an error.
            if (task == null) {
                O2DevMetrics.info("Reporting", "BGR:Policy:HuaweiFusedLocationProvider:getLastKnownLocation fusedClientProvider is null")
                emitter.onSuccess(Optional.createEmpty())
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun requestLocationUpdates(
        priority: Int,
        interval: Long
    ): Observable<Location> {
        if (!permissionsChecker.isLocationPermissionGranted()) {
            return Observable.error(Exception("Location permission not granted"))
        }
        val client = fusedClientProvider.get().getValueOrNull()
        return client?.let { fusedClient ->
            val locationRequest = LocationRequest.create()
                .setInterval(interval)
                .setPriority(priority)

            // Using creates a new callback adapter for each subscription and removes it from the
            // client on disposal or termination, so each subscriber registers its own updates.
            Observable.using<Location, HmsLocationCallbackAdapter>(
                { HmsLocationCallbackAdapter() },
                { callbackAdapter ->
                    Observable.create<Location> { emitter ->
                        callbackAdapter.emitter = emitter
                        // The emitter is set on the adapter before it is registered. Callbacks
                        // arrive on the main looper, and a registration failure is only logged, so
                        // no error reaches subscribers.
                        fusedClient.requestLocationUpdates(
                            locationRequest,
                            callbackAdapter,
                            Looper.getMainLooper()
                        ).addOnFailureListener {
                            O2DevMetrics.info("Reporting", "BGR:Policy:HuaweiFusedLocationProvider:requestLocationUpdates failed", LogUtils.stackTraceOr(it, "null"))
                        }
                    }
                },
                { callbackAdapter ->
                    fusedClient.removeLocationUpdates(callbackAdapter)
                }
            )
        } ?: Observable.empty<Location>().also {
            // Without a client the stream completes with no items, and a caller using firstOrError
            // then gets a NoSuchElementException.
            O2DevMetrics.info("Reporting", "BGR:Policy:HuaweiFusedLocationProvider:requestLocationUpdates fusedClientProvider is null")
        }
    }
}
