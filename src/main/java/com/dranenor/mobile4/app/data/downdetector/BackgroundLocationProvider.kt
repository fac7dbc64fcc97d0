package com.dranenor.mobile4.app.data.downdetector

import com.dranenor.downdetectorcore.data.datasources.LocationDataSource
import com.dranenor.downdetectorcore.domain.O2Position
import com.dranenor.speedtestengine.CurrentLocationManager

class BackgroundLocationProvider(
    val backgroundLocationRefresher: CurrentLocationManager.LocationResolver
) :
    LocationDataSource {

    /**
     * Returns null when there is no last location. O2Position takes longitude before latitude,
     * both narrowed to Float.
     */
    override fun getCurrentLocation(): O2Position? =
        backgroundLocationRefresher.resolve().lastLocation()?.let { location ->
            when (location.provider) {
                // Locations from this provider are not reported
                "dranenor" -> null
                else -> O2Position(
                    location.longitude.toFloat(),
                    location.latitude.toFloat()
                )
            }
        }
}
