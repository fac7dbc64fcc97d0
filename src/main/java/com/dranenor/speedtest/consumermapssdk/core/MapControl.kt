package com.dranenor.speedtest.consumermapssdk.core

import com.mapbox.maps.MapView

/**
 * The map view side of [MapboxMapController] (written from its overrides): it is handed its
 * MapView, reports the map's events to one [MapEventListener], draws the coverage fill layer and
 * marks a position.
 */
interface MapControl {
    fun setListener(listener: MapEventListener)
    fun attachMapView(mapView: MapView)
    fun addFillLayer(layer: O2FillLayer)
    fun addMarker(position: Position)
}

/**
 * What [MapboxMapController] reports from its map, passing itself as the host: a frame rendered
 * (fully or not), the map loaded, a source's data loaded (fully or not), a camera move began or
 * went on. The same events, one for one, as [MapBoxEventsListener] for AndroidMapboxHost.
 */
interface MapEventListener {
    fun onCameraChange(fullyRendered: Boolean, host: MapboxStyle.MapActions)
    fun onMapIdle(host: MapboxStyle.MapActions)
    fun onSourceLoaded(sourceId: String, loaded: Boolean, host: MapboxStyle.MapActions)
    fun onMoveBegin(host: MapboxStyle.MapActions)
    fun onMoveEnd(host: MapboxStyle.MapActions)
}
