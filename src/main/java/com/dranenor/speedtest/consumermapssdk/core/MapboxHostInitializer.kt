package com.dranenor.speedtest.consumermapssdk.core

import com.mapbox.maps.MapView

/**
 * Hands the screen's map view to the map host.
 */
interface MapboxHostInitializer {
    fun init(mapView: MapView)
}
