/*
 * Declares camera control for the coverage map, covering positioning and a stream of camera
 * states, while it also receives map change events.
 */
package com.dranenor.speedtest.consumermapssdk.core

import com.badoo.reaktive.observable.Observable

internal interface MapCameraHandler : MapBoxChangeEvents {

    fun setCameraPosition(
        host: CoverageMap.MapboxHost,
        currentLocation: O2Position?,
        userLocation: O2Position?,
        zoom: Double
    )

    /**
     * Observable for camera state updates.
     */
    val cameraStateUpdates: Observable<O2CameraState>
}
