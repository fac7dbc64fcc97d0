// Stand-in for Mapbox Maps SDK v10's attribution plugin and dialog (not served by a registry): the
// attribution switch a screen sets and a dialog listing the attribution lines.
package com.mapbox.maps.plugin.attribution

import android.app.AlertDialog
import android.content.Context
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.delegates.MapAttributionDelegate

class AttributionPlugin internal constructor() {
    var enabled: Boolean = true
    val mapAttributionDelegate: MapAttributionDelegate = object : MapAttributionDelegate {
        override fun parseAttributions() = listOf("\u00a9 Mapbox", "\u00a9 OpenStreetMap")
    }
}

private val plugins = java.util.WeakHashMap<MapView, AttributionPlugin>()

val MapView.attribution: AttributionPlugin
    get() = plugins.getOrPut(this) { AttributionPlugin() }

interface AttributionDialogManager {
    fun showAttribution(mapAttributionDelegate: MapAttributionDelegate)
}

class AttributionDialogManagerImpl(private val context: Context) : AttributionDialogManager {
    override fun showAttribution(mapAttributionDelegate: MapAttributionDelegate) {
        AlertDialog.Builder(context)
            .setItems(mapAttributionDelegate.parseAttributions().toTypedArray(), null)
            .show()
    }
}
