/*
 * Wraps the Play Services fused location client in RxJava streams for the last known location and
 * for continuous updates. Both methods check location permission first and emit an error without
 * it. When no client is available, they log it and finish quietly with an empty Optional or an
 * empty stream. Each update subscription registers its own callback on the main looper and
 * unregisters it when disposed.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationRequest
import com.dranenor.framework.Optional
import com.dranenor.location.google.FusedClientProvider
import com.dranenor.speedtest.app.permissions.PermissionsChecker
import com.dranenor.speedtestcommon.logger.LogUtils
import com.dranenor.tools.logging.O2DevMetrics
import io.reactivex.Observable
import io.reactivex.Single

/**
 * A class that implements methods from Fused Location Providers from Google Play Services.
 */
internal class GoogleFusedLocationProvider(
        private val permissionsChecker: PermissionsChecker,
        private val fusedClientProvider: FusedClientProvider
): FusedLocationProvider {
    /**
     * Retrieves device's last known location.
     * Opt: do not throw
     */
    @SuppressLint("MissingPermission")
    override fun getLastKnownLocation(): Single<Optional<Location>> {
        return if (permissionsChecker.isLocationPermissionGranted().not()) {
            return Single.error(Exception("Location permission not granted"))
        } else {
            // Runs once per subscription, so permission is checked once at call time but the
            // client is fetched for each subscriber.
            return Single.create {
                fusedClientProvider.get().valueOrNull?.run {
                    lastLocation.addOnSuccessListener { loc ->
                        it.onSuccess(Optional.create(loc))
                    }.addOnFailureListener { e ->
                        O2DevMetrics.info(
                                "Reporting",
                                "BGR:Policy:GoogleFusedLocationProvider:getLastKnownLocation failed",
                                LogUtils.stackTraceOr(e, "null")
                        )
                        // The failure is logged with its stack trace and then propagated as the
                        // Single's error.
                        it.onError(e)
                    }
                } ?: run {
                    O2DevMetrics.info(
                            "Reporting",
                            "BGR:Policy:GoogleFusedLocationProvider:getLastKnownLocation fusedClientProvider is null"
                    )
                    it.onSuccess(Optional.createEmpty())
                }
            }
        }
    }

    /**
     * Opt: do not throw
     */
    @SuppressLint("MissingPermission")
    override fun requestLocationUpdates(priority: Int, interval: Long): Observable<Location> {
        return if (permissionsChecker.isLocationPermissionGranted().not()) {
            Observable.error(Exception("Location permission not granted"))
        } else {
            // The client is fetched once, when the method is called, and is shared by every
            // subscription to the returned stream.
            fusedClientProvider.get().valueOrNull?.let { client ->
                Observable.using(
                        {
                            // This is the resource step of Observable.using, so each subscriber
                            // gets its own adapter and removing one subscriber's updates leaves
                            // the others registered.
                            GmsLocationCallbackAdapter()
                        },
                        { locationCallback ->
                            Observable.create<Location> { emitter ->
                                locationCallback.emitter = emitter
                                // The emitter is assigned before registration, so the adapter
                                // never receives a result while its lateinit field is unset.
                                client.requestLocationUpdates(
                                        LocationRequest.Builder(priority, interval).build(),
                                        locationCallback,
                                        Looper.getMainLooper()
                                ).addOnFailureListener {
                                    // A failed registration is only logged, so the stream then
                                    // emits neither locations nor an error.
                                    O2DevMetrics.info(
                                            "Reporting",
                                            "BGR:Policy:GoogleFusedLocationProvider:requestLocationUpdates failed",
                                            LogUtils.stackTraceOr(it, "null")
                                    )
                                }
                            }
                        },
                        {
                            // This is the disposer step, which runs on disposal or termination and
                            // unregisters that subscriber's adapter from the client.
                            client.removeLocationUpdates(it)
                        }
                )
            } ?: run {
                O2DevMetrics.info(
                        "Reporting",
                        "BGR:Policy:GoogleFusedLocationProvider:requestLocationUpdates fusedClientProvider is null"
                )
                Observable.empty<Location>()
            }
        }
    }

}
