// Stand-in for Mapbox Maps SDK v10 (com.mapbox.maps, not served by a registry): a camera position.
package com.mapbox.maps

import com.mapbox.geojson.Point

class CameraOptions(
    val center: Point?,
    val zoom: Double?,
    val bearing: Double? = null,
    val pitch: Double? = null,
) {
    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null
        private var bearing: Double? = null
        private var pitch: Double? = null

        fun center(value: Point?) = apply { center = value }

        fun zoom(value: Double?) = apply { zoom = value }

        fun bearing(value: Double?) = apply { bearing = value }

        fun pitch(value: Double?) = apply { pitch = value }

        fun build() = CameraOptions(center, zoom, bearing, pitch)
    }
}
