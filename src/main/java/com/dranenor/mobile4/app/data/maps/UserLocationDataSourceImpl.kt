/*
 * Feeds the device's position to the coverage map: the location manager's known location is set
 * once at construction, then every update it reports to this observer is converted to longitude
 * and latitude and passed on.
 */
package com.dranenor.mobile4.app.data.maps

import android.location.Location
import com.dranenor.speedtest.consumermapssdk.core.O2Position
import com.dranenor.speedtest.consumermapssdk.data.BaseUserLocationSourceImpl
import com.dranenor.speedtestengine.CurrentLocationManager
import com.dranenor.speedtestengine.LocationSource

/**
 * Forwards the app's current location, and each update the location manager publishes, to the
 * coverage map.
 */
class UserLocationDataSourceImpl(currentLocationManager: CurrentLocationManager) :
    BaseUserLocationSourceImpl(), CurrentLocationManager.LocationObserver {

    init {
        currentLocationManager.currentLocation?.let { setCurrentLocation(it.toO2Position()) }
        currentLocationManager.addObserver(this)
    }

    override fun onLocationUpdate(location: Location?, source: LocationSource?) {
        // A null location is passed on as null rather than skipped.
        setCurrentLocation(location?.toO2Position())
    }

    private fun Location.toO2Position() = O2Position(lng = longitude, lat = latitude)
}
