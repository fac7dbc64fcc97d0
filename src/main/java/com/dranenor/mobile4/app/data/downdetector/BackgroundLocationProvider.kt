/*
 * Supplies the user's position by resolving the current location on every read of currentLocation;
 * it returns null when no location is available or when the location came from the excluded
 * provider.
 */
package com.dranenor.mobile4.app.data.downdetector

import com.dranenor.downdetectorcore.data.datasources.DdUserLocationDataSource
import com.dranenor.downdetectorcore.domain.DdO2Position
import com.dranenor.speedtestengine.CurrentLocationManager

class BackgroundLocationProvider(
    val backgroundLocationRefresher: CurrentLocationManager.LocationResolver
) :
    DdUserLocationDataSource {

    /**
     * Longitude is passed before latitude, and both are converted to Float.
     */
    override val currentLocation: DdO2Position? get() =
        backgroundLocationRefresher.resolve().location?.let { location ->
            when (location.provider) {
                // Locations from this provider are not reported
                "dranenor" -> null
                else -> DdO2Position(
                    location.longitude.toFloat(),
                    location.latitude.toFloat()
                )
            }
        }
}
