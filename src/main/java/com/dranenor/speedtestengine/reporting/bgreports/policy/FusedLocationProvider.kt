package com.dranenor.speedtestengine.reporting.bgreports.policy

import android.location.Location
import com.dranenor.framework.Optional
import io.reactivex.Observable
import io.reactivex.Single

/**
 * An interface that contains methods of Fused Location Providers from Play Services and HMS.
 */
interface FusedLocationProvider {
    /**
     * These are passed unchanged as the priority argument of requestLocationUpdates.
     */
    companion object {
        val PRIORITY_HIGH_ACCURACY = 100
        val PRIORITY_BALANCED_POWER_ACCURACY = 102
        val PRIORITY_LOW_POWER = 104
        val PRIORITY_NO_POWER = 105
    }

    fun getLastKnownLocation(): Single<Optional<Location>>
    /**
     * The interval goes straight into the location request; the stream ends only on disposal.
     */
    fun requestLocationUpdates(priority: Int, interval: Long): Observable<Location>
}
