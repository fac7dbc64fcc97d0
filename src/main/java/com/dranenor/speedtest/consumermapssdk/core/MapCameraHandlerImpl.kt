/*
 * Moves the map camera and reports camera states through one subject. Explicit positioning emits
 * the requested position and zoom, and map moves emit whatever state the host reports. The other
 * map events do nothing here.
 */
package com.dranenor.speedtest.consumermapssdk.core

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.subject.publish.PublishSubject

internal class MapCameraHandlerImpl: MapCameraHandler {

    /**
     * A publish subject, so a subscriber gets only the states emitted after it subscribes, with no
     * last value replayed.
     */
    private var _cameraStateUpdates = PublishSubject<O2CameraState>()
    override val cameraStateUpdates: Observable<O2CameraState>
        get() = _cameraStateUpdates

    override fun onFrameFullyRendered(mapboxHost: CoverageMap.MapboxHost) {
        // No-op
    }

    override fun onMapViewSourceLoaded(
        sourceId: String,
        mapboxHost: CoverageMap.MapboxHost
    ) {
        // No-op
    }

    override fun onMapLoaded(mapboxHost: CoverageMap.MapboxHost) {
        // No-op
    }

    override fun onMapMoved(mapboxHost: CoverageMap.MapboxHost) {
        // A null camera state from the host produces no emission.
        mapboxHost.getCameraState()?.let {
            _cameraStateUpdates.onNext(it)
        }
    }

    override fun onMapViewCarrierSelectionChanged(
        carrier: CoverageCarrier,
        techType: TechType,
        mapboxHost: CoverageMap.MapboxHost
    ) {
        // No-op
    }

    override fun setCameraPosition(
        host: CoverageMap.MapboxHost,
        currentLocation: O2Position?,
        userLocation: O2Position?,
        zoom: Double
    ) {
        // Without a current location the camera is placed with no location and nothing is emitted.
        // The user marker below is handled either way.
        currentLocation?.let {
            host.moveToLocation(it, zoom)
            _cameraStateUpdates.onNext(
                O2CameraState(
                    position = it,
                    zoom = zoom
                )
            )
        } ?: host.placeCameraWithoutLocation(0.0)

        userLocation?.let {
            host.showMarkerAtPosition(it)
        }
    }
}
