// Stand-in for Mapbox Maps SDK v10's logo plugin (not served by a registry): the switch a screen
// sets (the stand-in map draws no logo).
package com.mapbox.maps.plugin.logo

import com.mapbox.maps.MapView

class LogoPlugin internal constructor() {
    var enabled: Boolean = true
}

private val plugins = java.util.WeakHashMap<MapView, LogoPlugin>()

val MapView.logo: LogoPlugin
    get() = plugins.getOrPut(this) { LogoPlugin() }
