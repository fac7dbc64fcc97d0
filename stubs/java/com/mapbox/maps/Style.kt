// Stand-in for Mapbox Maps SDK v10 (com.mapbox.maps, not served by a registry): a loaded style,
// known by its URI (the stand-in fetches no tiles or style sheet), with the sources and layers
// added to it; its heat-map layers are drawn by the map view.
package com.mapbox.maps

import android.graphics.Canvas
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.HeatmapLayer
import com.mapbox.maps.extension.style.sources.Source

class Style(val styleURI: String, private val onSourceAdded: (String) -> Unit = {}) {
    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }

    /** The language of the style's labels (set by localizeLabels). */
    var labelLocale: java.util.Locale? = null

    private val sources = LinkedHashMap<String, Source>()
    private val layers = LinkedHashMap<String, Layer>()

    internal fun addStyleSource(source: Source) {
        sources[source.sourceId] = source
        onSourceAdded(source.sourceId)
    }

    internal fun addStyleLayer(layer: Layer) {
        layers[layer.layerId] = layer
    }

    /** Adds [layer] just under [belowId], or on top when no such layer is in the style. */
    internal fun addStyleLayerBelow(layer: Layer, belowId: String?) {
        if (belowId == null || belowId !in layers) return addStyleLayer(layer)
        val ordered = layers.values.toList()
        layers.clear()
        ordered.forEach {
            if (it.layerId == belowId) layers[layer.layerId] = layer
            layers[it.layerId] = it
        }
    }

    internal fun styleLayer(layerId: String): Layer? = layers[layerId]

    internal fun styleSource(sourceId: String): Source? = sources[sourceId]

    fun removeStyleLayer(layerId: String): Boolean = layers.remove(layerId) != null

    /** A source still used by a layer stays, as in the SDK. */
    fun removeStyleSource(sourceId: String): Boolean {
        if (layers.values.any { (it as? HeatmapLayer)?.sourceId == sourceId || (it as? FillLayer)?.sourceId == sourceId }) return false
        return sources.remove(sourceId) != null
    }

    internal fun drawLayers(canvas: Canvas, map: MapboxMap, width: Int, height: Int) {
        layers.values.forEach { (it as? HeatmapLayer)?.draw(canvas, this, map, width, height) }
    }

    companion object {
        const val MAPBOX_STREETS = "mapbox://styles/mapbox/streets-v11"
    }
}
