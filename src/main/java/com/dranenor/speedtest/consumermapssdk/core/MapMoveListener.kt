/*
 * Adapts Mapbox move gestures into a single callback. startListening stores the lambda and
 * registers this object on the map, and stopListening clears the lambda and unregisters. Each
 * gesture phase then forwards one MoveEvent, and nothing is forwarded while no lambda is set.
 */
package com.dranenor.speedtest.consumermapssdk.core

import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.addOnMoveListener
import com.mapbox.maps.plugin.gestures.removeOnMoveListener

/**
 * Reports to the host class if map has moved
 * There are 3 events: Begin, Move and End
 */
internal class MapMoveListener : OnMoveListener {

    enum class MoveEvent { MOVE_BEGIN, CAMERA_MOVE, MOVE_END }

    private var moveListener: ((MoveEvent) -> Unit)? = null

    fun startListening(map: MapboxMap, listener: (MoveEvent) -> Unit) {
        // The lambda is stored before registering, so the first reported gesture already finds it.
        moveListener = listener
        map.addOnMoveListener(this)
    }

    fun stopListening(map: MapboxMap) {
        moveListener = null
        map.removeOnMoveListener(this)
    }

    override fun onMove(detector: MoveGestureDetector): Boolean {
        moveListener?.let { it(MoveEvent.CAMERA_MOVE) }
        // Returning false leaves the gesture unconsumed, so the map still pans.
        return false
    }

    override fun onMoveBegin(detector: MoveGestureDetector) {
        moveListener?.invoke(MoveEvent.MOVE_BEGIN)
    }

    override fun onMoveEnd(detector: MoveGestureDetector) {
        moveListener?.invoke(MoveEvent.MOVE_END)
    }
}
