// Stand-in for Mapbox Maps SDK v10's attribution delegate (not served by a registry): the
// attribution lines of the stand-in map's data.
package com.mapbox.maps.plugin.delegates

interface MapAttributionDelegate {
    fun parseAttributions(): List<String>
}
