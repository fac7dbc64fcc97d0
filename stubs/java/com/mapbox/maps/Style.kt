// Stand-in for Mapbox Maps SDK v10 (com.mapbox.maps, not served by a registry): a loaded style,
// known only by its URI (the stand-in fetches no tiles or style sheet).
package com.mapbox.maps

class Style(val styleURI: String) {
    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }
}
