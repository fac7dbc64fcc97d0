// Stand-in for Mapbox Maps SDK v10 (com.mapbox.maps.extension.style.layers.generated, not served by
// a registry): a fill layer over a source's polygons. The stand-in map holds no tiles, so a fill
// over a vector source draws nothing.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer

class FillLayer(layerId: String, val sourceId: String) : Layer(layerId) {
    var sourceLayer: String? = null
        private set
    var fillOpacity: Double = 1.0
        private set
    var fillColor: Expression? = null
        private set
    var fillOutlineColor: Expression? = null
        private set

    fun sourceLayer(value: String) = apply { sourceLayer = value }

    fun fillOpacity(value: Double) = apply { fillOpacity = value }

    fun fillColor(expression: Expression) = apply { fillColor = expression }

    fun fillOutlineColor(expression: Expression) = apply { fillOutlineColor = expression }
}

fun fillLayer(layerId: String, sourceId: String, block: FillLayer.() -> Unit): FillLayer =
    FillLayer(layerId, sourceId).apply(block)
