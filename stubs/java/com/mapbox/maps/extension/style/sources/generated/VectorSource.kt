// Stand-in for Mapbox Maps SDK v10 (com.mapbox.maps.extension.style.sources.generated, not served by
// a registry): a vector tile source, known by its TileJSON URL (the stand-in fetches no tiles).
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.maps.extension.style.sources.Source

class VectorSource private constructor(sourceId: String, val url: String?) : Source(sourceId) {

    class Builder(private val sourceId: String) {
        private var url: String? = null

        fun url(value: String) = apply { url = value }

        fun build() = VectorSource(sourceId, url)
    }
}
