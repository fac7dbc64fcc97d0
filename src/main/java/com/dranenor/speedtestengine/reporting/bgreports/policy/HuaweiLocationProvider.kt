/*
 * The HMS version of the fused-location policy. It gives a one-shot last-known location and a
 * stream of updates as Rx types. A missing permission is an error, while a missing client yields
 * an empty Maybe or an empty Observable. Each subscription to updates registers its own
 * HuaweiLocationCallback on the main looper and removes it when the subscription ends.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import com.huawei.hms.location.LocationRequest
import com.dranenor.framework.Maybe
import com.dranenor.location.huawei.HuaweiFusedClientProvider
import com.dranenor.speedtest.app.permissions.PermissionChecker
import com.dranenor.speedtestcommon.logger.LogUtils
import com.dranenor.tools.logging.Logger
import io.reactivex.Observable
import io.reactivex.Single

class HuaweiLocationProvider(
    private val permissionsChecker: PermissionChecker,
    private val fusedClientProvider: HuaweiFusedClientProvider
) : BackgroundReportPolicy {
    @SuppressLint("MissingPermission")
    override fun getLastKnownLocation(): Single<Maybe<Location>> {
        // Only the location permission is checked, and the lint suppression relies on this check. Without
        // the permission callers get an error, not an empty result.
        if (!permissionsChecker.hasLocation()) {
            return Single.error(Exception("Location permission not granted"))
        }

        // The Single settles only when the lastLocation task reports success or failure. A failure
        // is logged and passed on as an error.
        return Single.create { emitter ->
            fusedClientProvider.get().valueOrNull
                ?.let { fusedClient ->
                    fusedClient.lastLocation
                        .addOnSuccessListener { location ->
                            emitter.onSuccess(Maybe.of(location))
                        }
                        .addOnFailureListener { exception ->
                            Logger.logMessage(
                                "Reporting",
                                "BGR:Policy:HuaweiFusedLocationProvider:getLastKnownLocation failed",
                                LogUtils.stackTraceOr(exception, "null")
                            )
                            emitter.onError(exception)
                        }
                } ?: run {
                Logger.logMessage(
                    "Reporting",
                    "BGR:Policy:HuaweiFusedLocationProvider:getLastKnownLocation fusedClientProvider is null"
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

        return fusedClientProvider.get().valueOrNull?.let { fusedClient ->
            val locationRequest = LocationRequest.create().setInterval(intervalInMillis).setPriority(priority)
            // The disposer unregisters the callback on disposal or termination, so a firstOrError
            // downstream removes updates after the first location.
            Observable.using(
                { HuaweiLocationCallback() },
                { locationCallback: HuaweiLocationCallback ->
                    Observable.create<Location> { emitter ->
                        locationCallback.emitter = emitter
                        // A failed registration is only logged, so the Observable stays silent and
                        // never terminates. The caller's timeout is what ends it.
                        fusedClient.requestLocationUpdates(
                            locationRequest,
                            locationCallback,
                            Looper.getMainLooper()
                        )
                            .addOnFailureListener { exception ->
                                Logger.logMessage(
                                    "Reporting",
                                    "BGR:Policy:HuaweiFusedLocationProvider:requestLocationUpdates failed",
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
                "BGR:Policy:HuaweiFusedLocationProvider:requestLocationUpdates fusedClientProvider is null"
            )
            // Completes at once with no item, and firstOrError downstream turns that into an
            // error.
            Observable.empty()
        }
    }
}
