/*
 * Implements LocationEndpoint by forwarding each call to an injected collaborator and keeps no
 * state or cache of its own.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy

import android.location.Location
import com.dranenor.framework.Optional
import com.dranenor.speedtestengine.reporting.bgreports.BGReportSettings
import io.reactivex.Single

/**
 * Thin delegate. updateLocation converts the BGReportSettings into an UpdateCurrentLocation.Config
 * before requesting a fresh fix.
 */
class LocationEndpointImpl(
    private val getLastKnownLocation: GetLastKnownLocation,
    private val updateCurrentLocation: UpdateCurrentLocation,
    private val updateLocationConfigTransformer: UpdateLocationConfigTransformer
) : LocationEndpoint {

    override fun getLastKnownLocation(): Single<Optional<Location>> {
        return getLastKnownLocation.getLastKnownLocation()
    }

    /**
     * A new config is built from the given settings on every call and is passed straight to the
     * update request.
     */
    override fun updateLocation(bgReportConfig: BGReportSettings): Single<Location> {
        return updateCurrentLocation.updateLocation(
            updateLocationConfigTransformer.apply(bgReportConfig)
        )
    }
}
