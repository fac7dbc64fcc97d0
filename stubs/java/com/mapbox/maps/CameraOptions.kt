// Stand-in for Mapbox Maps SDK v10 (com.mapbox.maps, not served by a registry): a camera position.
package com.mapbox.maps

import com.mapbox.geojson.Point

class CameraOptions(val center: Point?, val zoom: Double?)
