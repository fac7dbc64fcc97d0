// Stand-in for Mapbox Maps SDK v10 (com.mapbox.maps, not served by a registry): the rendered-feature
// query's geometry, options and results, the SDK's access-token store, and the map's event listeners.
package com.mapbox.maps

import android.content.Context
import com.mapbox.geojson.Feature

class ScreenCoordinate(val x: Double, val y: Double)

class ScreenBox(val min: ScreenCoordinate, val max: ScreenCoordinate)

class RenderedQueryGeometry(val screenBox: ScreenBox)

class RenderedQueryOptions(val layerIds: List<String>?, val filter: Any?)

class QueriedFeature(val feature: Feature, val source: String, val sourceLayer: String?)

class ResourceOptionsManager private constructor(val accessToken: String) {
    companion object {
        private var default: ResourceOptionsManager? = null

        /** The token store; the first call's token is kept for the process. */
        @JvmStatic
        fun getDefault(context: Context, defaultToken: String?): ResourceOptionsManager =
            default ?: ResourceOptionsManager(defaultToken.orEmpty()).also { default = it }
    }
}

enum class RenderMode { PARTIAL, FULL }

class RenderFrameFinishedEventData(val renderMode: RenderMode)

class MapLoadedEventData

class SourceDataLoadedEventData(val id: String, val loaded: Boolean?)
