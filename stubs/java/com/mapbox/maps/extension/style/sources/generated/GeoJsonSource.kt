// Stand-in for Mapbox Maps SDK v10 (com.mapbox.maps.extension.style.sources.generated, not served
// by a registry): a GeoJSON source and its builder.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.sources.Source

class GeoJsonSource internal constructor(sourceId: String, private val data: String?) : Source(sourceId) {

    /** The source's points with their numeric properties. */
    internal fun points(): List<Pair<Point, Map<String, Number>>> {
        val json = data ?: return emptyList()
        return FeatureCollection.fromJson(json).features().orEmpty().mapNotNull { feature ->
            val point = feature.geometry() as? Point ?: return@mapNotNull null
            val properties = feature.properties()?.entrySet().orEmpty()
                .filter { it.value.isJsonPrimitive && it.value.asJsonPrimitive.isNumber }
                .associate { it.key to it.value.asNumber }
            point to properties
        }
    }

    class Builder internal constructor(private val sourceId: String) {
        private var data: String? = null

        fun data(value: String) {
            data = value
        }

        internal fun build() = GeoJsonSource(sourceId, data)
    }
}

fun geoJsonSource(id: String, block: GeoJsonSource.Builder.() -> Unit): GeoJsonSource =
    GeoJsonSource.Builder(id).apply(block).build()
