package com.dranenor.speedtest.consumermapssdk.core

import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.RenderMode
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadedListener
import com.mapbox.maps.plugin.delegates.listeners.OnRenderFrameFinishedListener
import com.mapbox.maps.plugin.delegates.listeners.OnSourceDataLoadedListener
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.addOnMoveListener
import com.mapbox.maps.plugin.gestures.removeOnMoveListener

/*
 * The map events AndroidMapboxHost follows, one class each: observeDependencies starts passing the
 * map's events to the callback, unObserveDependencies (on the same map) stops it.
 */

/** Each finished frame: true when it was fully rendered. */
internal class FrameRenderingListener {
    private val listener = OnRenderFrameFinishedListener { callback?.invoke(it.renderMode == RenderMode.FULL) }
    private var callback: ((Boolean) -> Unit)? = null

    fun observeDependencies(map: MapboxMap, callback: (Boolean) -> Unit) {
        this.callback = callback
        map.addOnRenderFrameFinishedListener(listener)
    }

    fun unObserveDependencies(map: MapboxMap) {
        callback = null
        map.removeOnRenderFrameFinishedListener(listener)
    }
}

/** The map and its style finished loading. */
internal class MapLoadedListener {
    private val listener = OnMapLoadedListener { callback?.invoke() }
    private var callback: (() -> Unit)? = null

    fun observeDependencies(map: MapboxMap, callback: () -> Unit) {
        this.callback = callback
        map.addOnMapLoadedListener(listener)
    }

    fun unObserveDependencies(map: MapboxMap) {
        callback = null
        map.removeOnMapLoadedListener(listener)
    }
}

/** A source's data arrived: its id, and whether it is now fully loaded. */
internal class SourceDataLoadedListener {
    private val listener = OnSourceDataLoadedListener { callback?.invoke(it.id, it.loaded == true) }
    private var callback: ((String, Boolean) -> Unit)? = null

    fun observeDependencies(map: MapboxMap, callback: (String, Boolean) -> Unit) {
        this.callback = callback
        map.addOnSourceDataLoadedListener(listener)
    }

    fun unObserveDependencies(map: MapboxMap) {
        callback = null
        map.removeOnSourceDataLoadedListener(listener)
    }
}

/** The user pans the map: a begin, then each move. */
internal class MoveListener : OnMoveListener {
    enum class EventType { MOVE_BEGIN, MOVE }

    private var callback: ((EventType) -> Unit)? = null

    fun observeDependencies(map: MapboxMap, callback: (EventType) -> Unit) {
        this.callback = callback
        map.addOnMoveListener(this)
    }

    fun unObserveDependencies(map: MapboxMap) {
        callback = null
        map.removeOnMoveListener(this)
    }

    override fun onMoveBegin(detector: MoveGestureDetector) {
        callback?.invoke(EventType.MOVE_BEGIN)
    }

    // False leaves the gesture to the map, which pans.
    override fun onMove(detector: MoveGestureDetector): Boolean {
        callback?.invoke(EventType.MOVE)
        return false
    }

    override fun onMoveEnd(detector: MoveGestureDetector) = Unit
}
