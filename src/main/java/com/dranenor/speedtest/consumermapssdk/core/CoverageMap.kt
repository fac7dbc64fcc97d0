package com.dranenor.speedtest.consumermapssdk.core

import com.badoo.reaktive.observable.Observable

/**
 * The coverage map the presenter drives: it reports the map's state and camera moves, and draws
 * the chosen carrier's coverage through its [MapboxHost].
 */
interface CoverageMap {
    val stateChanges: Observable<CoverageMapState>
    val cameraStateUpdates: Observable<O2CameraState>

    fun initialize(initParam: InitParam)
    fun showCoverageForCarrier(carrier: CoverageCarrier, selectedTechType: TechType)
    fun terminate()

    /**
     * The map opens centred on mapCenterWhenApplicable at mapZoomWhenApplicable; the user's own
     * position, when known, is marked.
     */
    data class InitParam(
        val coverageMapConfig: CoverageConfig,
        val currentUserLocation: O2Position?,
        val mapCenterWhenApplicable: O2Position?,
        val mapZoomWhenApplicable: Double
    )

    /** The map renderer: its style, sources, layers, camera and events. */
    interface MapboxHost {
        fun initialize()
        fun addEventListener(listener: MapBoxEventsListener)
        fun loadStyle(styleUri: String)
        fun addVectorSource(source: O2VectorSource)
        fun hasSourceWithId(id: String): Boolean
        fun removeSourceWithId(id: String)
        fun addCarriersFillLayer(layer: O2FillLayer)
        fun addCoverageFillLayer(layer: O2FillLayer)
        fun hasLayerWithId(id: String): Boolean
        fun removeLayerWithId(id: String)
        fun moveToLocation(position: O2Position, zoom: Double)
        fun placeCameraWithoutLocation(zoom: Double)
        fun showMarkerAtPosition(position: O2Position)
        fun getCameraState(): O2CameraState?

        /** Reads featureKey of every rendered feature of layerId; the returned function cancels. */
        fun extractCarrierJsonArraysFromCarrierFeatures(
            layerId: String,
            featureKey: String,
            callback: Callback<List<String>, String>
        ): (() -> Unit)?

        fun terminate()

        interface Callback<Success, Error> {
            fun onSuccess(result: Success)
            fun onFailed(error: Error)
        }
    }
}

/** A vector tile source of the map. */
data class O2VectorSource(val id: String, val url: String)

/** A fill layer over sourceId's tiles; sourceLayer names the layer inside the tiles, when set. */
data class O2FillLayer(
    val layerId: String,
    val sourceId: String,
    val opacity: Double,
    val sourceLayer: String? = null
)

/** What the map host reports while the map loads, renders and moves. */
interface MapBoxEventsListener {
    fun onDidFinishRenderingFrame(didFinishRenderingFrameFully: Boolean, mapboxHost: CoverageMap.MapboxHost)
    fun onDidFinishLoadingMap(mapboxHost: CoverageMap.MapboxHost)
    fun onSourceChanged(sourceId: String, didFinishFully: Boolean, mapboxHost: CoverageMap.MapboxHost)
    fun onCameraMoveBegin(mapboxHost: CoverageMap.MapboxHost)
    fun onCameraMove(mapboxHost: CoverageMap.MapboxHost)
}

/** The map changes the coverage map's parts follow (carriers, camera, state). */
interface MapBoxChangeEvents {
    fun onFrameFullyRendered(mapboxHost: CoverageMap.MapboxHost)
    fun onMapViewSourceLoaded(sourceId: String, mapboxHost: CoverageMap.MapboxHost)
    fun onMapLoaded(mapboxHost: CoverageMap.MapboxHost)
    fun onMapMoved(mapboxHost: CoverageMap.MapboxHost)
    fun onMapViewCarrierSelectionChanged(carrier: CoverageCarrier, techType: TechType, mapboxHost: CoverageMap.MapboxHost)
}
