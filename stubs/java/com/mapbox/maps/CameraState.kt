// Stand-in for Mapbox Maps SDK v10 (com.mapbox.maps, not served by a registry): the camera a map
// shows, kept by the outage heat map to reopen where it was left.
package com.mapbox.maps

import com.mapbox.geojson.Point

class CameraState(val center: Point, val zoom: Double, val bearing: Double, val pitch: Double)
