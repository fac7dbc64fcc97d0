// Stand-in for Mapbox Maps SDK v10's scale bar plugin (not served by a registry): the switch a
// screen sets (the stand-in map draws no scale bar).
package com.mapbox.maps.plugin.scalebar

import com.mapbox.maps.MapView

class ScaleBarPlugin internal constructor() {
    var enabled: Boolean = true
}

private val plugins = java.util.WeakHashMap<MapView, ScaleBarPlugin>()

val MapView.scaleBar: ScaleBarPlugin
    get() = plugins.getOrPut(this) { ScaleBarPlugin() }
