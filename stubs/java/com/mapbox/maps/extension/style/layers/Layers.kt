// Stand-in for Mapbox Maps SDK v10 style layers (com.mapbox.maps.extension.style.layers, not served
// by a registry): a layer added to a style.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style

abstract class Layer(val layerId: String)

fun Style.addLayer(layer: Layer) {
    addStyleLayer(layer)
}

fun Style.addLayerBelow(layer: Layer, below: String?) {
    addStyleLayerBelow(layer, below)
}

fun Style.getLayer(layerId: String): Layer? = styleLayer(layerId)
