// Stand-in for Mapbox Maps SDK v10's gestures plugin (not served by a registry): the gesture
// switches a screen sets (the stand-in map pans and rotates by no gesture).
package com.mapbox.maps.plugin.gestures

import com.mapbox.maps.MapView

class GesturesPlugin internal constructor() {
    var rotateEnabled: Boolean = true
    var pitchEnabled: Boolean = true
    var scrollEnabled: Boolean = true
    var pinchToZoomEnabled: Boolean = true
    var doubleTapToZoomInEnabled: Boolean = true
}

val MapView.gestures: GesturesPlugin
    get() = gesturesPlugin

/** A pan of the map: begin, each move (true consumes it), end. */
interface OnMoveListener {
    fun onMoveBegin(detector: com.mapbox.android.gestures.MoveGestureDetector)
    fun onMove(detector: com.mapbox.android.gestures.MoveGestureDetector): Boolean
    fun onMoveEnd(detector: com.mapbox.android.gestures.MoveGestureDetector)
}

fun com.mapbox.maps.MapboxMap.addOnMoveListener(listener: OnMoveListener) {
    moveListeners += listener
}

fun com.mapbox.maps.MapboxMap.removeOnMoveListener(listener: OnMoveListener) {
    moveListeners -= listener
}
