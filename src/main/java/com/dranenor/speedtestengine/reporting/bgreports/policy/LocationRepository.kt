/*
 * Routes last-known lookups straight to the policy. A fresh location first turns the report
 * settings into a fetch config via PolicyConfigFactory, then hands it to the LocationFetcher.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy

import android.location.Location
import com.dranenor.framework.Maybe
import com.dranenor.speedtestengine.reporting.bgreports.BGReportSettings
import io.reactivex.Single

class LocationRepository(
    private val getLastKnownLocation: BackgroundReportPolicy,
    private val updateCurrentLocation: LocationFetcher,
    private val updateLocationConfigTransformer: PolicyConfigFactory
) : LocationSource {
    override fun getLastKnownLocation(): Single<Maybe<Location>> {
        return getLastKnownLocation.getLastKnownLocation()
    }

    /**
     * The settings are converted on each call, so changed settings apply to the next request.
     */
    override fun getLocation(bgReportConfig: BGReportSettings): Single<Location> {
        return updateCurrentLocation.getLocation(updateLocationConfigTransformer.createConfig(bgReportConfig))
    }
}
