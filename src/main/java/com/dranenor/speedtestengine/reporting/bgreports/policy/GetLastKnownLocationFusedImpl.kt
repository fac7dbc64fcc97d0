/*
 * Passes last-known-location requests straight to a FusedLocationProvider, so callers that depend
 * only on GetLastKnownLocation get that provider's result and errors unchanged.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy

import android.location.Location
import com.dranenor.framework.Optional
import io.reactivex.Single

/**
 * A class that bridges FusedLocationProvider with GetLastKnownLocation interface.
 */
class GetLastKnownLocationFusedImpl(
        private val fusedLocationProvider: FusedLocationProvider
): GetLastKnownLocation {
    override fun getLastKnownLocation(): Single<Optional<Location>> = fusedLocationProvider.getLastKnownLocation()
}
