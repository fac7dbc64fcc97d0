// Stand-in for Mapbox Maps SDK v10 (com.mapbox.maps, not served by a registry): a loaded style,
// known by its URI (the stand-in fetches no tiles or style sheet), with the sources and layers
// added to it; its heat-map layers are drawn by the map view.
package com.mapbox.maps

import android.graphics.Canvas
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.generated.HeatmapLayer
import com.mapbox.maps.extension.style.sources.Source

class Style(val styleURI: String) {
    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }

    private val sources = LinkedHashMap<String, Source>()
    private val layers = LinkedHashMap<String, Layer>()

    internal fun addStyleSource(source: Source) {
        sources[source.sourceId] = source
    }

    internal fun addStyleLayer(layer: Layer) {
        layers[layer.layerId] = layer
    }

    internal fun styleSource(sourceId: String): Source? = sources[sourceId]

    fun removeStyleLayer(layerId: String): Boolean = layers.remove(layerId) != null

    /** A source still used by a layer stays, as in the SDK. */
    fun removeStyleSource(sourceId: String): Boolean {
        if (layers.values.any { it is HeatmapLayer && it.sourceId == sourceId }) return false
        return sources.remove(sourceId) != null
    }

    internal fun drawLayers(canvas: Canvas, map: MapboxMap, width: Int, height: Int) {
        layers.values.forEach { (it as? HeatmapLayer)?.draw(canvas, this, map, width, height) }
    }

    companion object {
        const val MAPBOX_STREETS = "mapbox://styles/mapbox/streets-v11"
    }
}
