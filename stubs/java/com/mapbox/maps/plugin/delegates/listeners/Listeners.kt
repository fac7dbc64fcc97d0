// Stand-in for Mapbox Maps SDK v10's map event listeners (com.mapbox.maps.plugin.delegates.listeners,
// not served by a registry).
package com.mapbox.maps.plugin.delegates.listeners

import com.mapbox.maps.MapLoadedEventData
import com.mapbox.maps.RenderFrameFinishedEventData
import com.mapbox.maps.SourceDataLoadedEventData

fun interface OnMapLoadedListener {
    fun onMapLoaded(eventData: MapLoadedEventData)
}

fun interface OnRenderFrameFinishedListener {
    fun onRenderFrameFinished(eventData: RenderFrameFinishedEventData)
}

fun interface OnSourceDataLoadedListener {
    fun onSourceDataLoaded(eventData: SourceDataLoadedEventData)
}
