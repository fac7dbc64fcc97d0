// Stand-in for Mapbox Maps SDK v10 (com.mapbox.maps, not served by a registry): padding in pixels.
package com.mapbox.maps

data class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)
