/*
 * Serves location to background reports from the Google Play services fused client as Rx types: a
 * one-shot last-known location and a stream of updates. Both methods return an error without the
 * location permission. Both treat a missing client as no data: an empty Maybe or an empty
 * Observable. Updates arrive on the main looper through an EmitterLocationCallback bound to the
 * subscriber's emitter.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationRequest
import com.dranenor.framework.Maybe
import com.dranenor.location.google.FusedClientProvider
import com.dranenor.speedtest.app.permissions.PermissionChecker
import com.dranenor.speedtestcommon.logger.LogUtils
import com.dranenor.tools.logging.Logger
import io.reactivex.Observable
import io.reactivex.Single

class GoogleLocationProvider(
    private val permissionsChecker: PermissionChecker,
    private val fusedClientProvider: FusedClientProvider
) : BackgroundReportPolicy {
    @SuppressLint("MissingPermission")
    override fun getLastKnownLocation(): Single<Maybe<Location>> {
        // Only the location permission is checked, and the lint suppression relies on this check. Without
        // the permission callers get an error, not an empty result.
        if (!permissionsChecker.hasLocation()) {
            return Single.error(Exception("Location permission not granted"))
        }

        // The Single settles only when the task's listeners fire. A task failure is logged and
        // passed on as an error.
        return Single.create { emitter ->
            fusedClientProvider.get().valueOrNull
                ?.let { fusedClient ->
                    val task = fusedClient.lastLocation

                    task.addOnSuccessListener { location ->
                        emitter.onSuccess(Maybe.of(location))
                    }
                        .addOnFailureListener { exception ->
                            Logger.logMessage(
                                "Reporting",
                                "BGR:Policy:GoogleFusedLocationProvider:getLastKnownLocation failed",
                                LogUtils.stackTraceOr(exception, "null")
                            )
                            emitter.onError(exception)
                        }
                } ?: run {
                Logger.logMessage(
                    "Reporting",
                    "BGR:Policy:GoogleFusedLocationProvider:getLastKnownLocation fusedClientProvider is null"
                )
                emitter.onSuccess(Maybe.empty())
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun requestLocationUpdates(priority: Int, intervalInMillis: Long): Observable<Location> {
        if (!permissionsChecker.hasLocation()) {
            return Observable.error(Exception("Location permission not granted"))
        }

        // Observable.using creates one callback per subscription and removes it from the client
        // when the subscription ends or is disposed. The callback gets the emitter before
        // requestLocationUpdates so early results have a target. A failed registration is only
        // logged, and the Observable then neither emits nor ends, so callers need their own
        // deadline.
        return fusedClientProvider.get().valueOrNull?.let { fusedClient ->
            Observable.using(
                { EmitterLocationCallback() },
                { locationCallback: EmitterLocationCallback ->
                    Observable.create<Location> { emitter ->
                        locationCallback.emitter = emitter
                        fusedClient.requestLocationUpdates(
                            LocationRequest.Builder(priority, intervalInMillis).build(),
                            locationCallback,
                            Looper.getMainLooper()
                        ).addOnFailureListener { exception ->
                            Logger.logMessage(
                                "Reporting",
                                "BGR:Policy:GoogleFusedLocationProvider:requestLocationUpdates failed",
                                LogUtils.stackTraceOr(exception, "null")
                            )
                        }
                    }
                },
                { fusedClient.removeLocationUpdates(it) }
            )
        } ?: run {
            Logger.logMessage(
                "Reporting",
                "BGR:Policy:GoogleFusedLocationProvider:requestLocationUpdates fusedClientProvider is null"
            )
            // Completes at once with no item, so a firstOrError downstream gets a
            // NoSuchElementException.
            Observable.empty()
        }
    }
}
