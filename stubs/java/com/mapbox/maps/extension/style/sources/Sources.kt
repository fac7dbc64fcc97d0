// Stand-in for Mapbox Maps SDK v10 style sources (com.mapbox.maps.extension.style.sources, not
// served by a registry): a GeoJSON source added to a style.
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.Style

abstract class Source(val sourceId: String)

fun Style.addSource(source: Source) {
    addStyleSource(source)
}

fun Style.getSource(sourceId: String): Source? = styleSource(sourceId)
