/*
 * Drives one coverage map on a host. initialize builds the coverage and carriers URLs from the
 * config, ties the tracker to the carriers source, registers for host events, loads the style and
 * places the camera. Host events then go to each member of parts() in turn, and a carrier pick
 * rebuilds one fixed-id source and fill layer. initialize must run before showCoverageForCarrier,
 * which does nothing while the coverage URL is unset; after terminate, both return at once.
 */
package com.dranenor.speedtest.consumermapssdk.core

import com.badoo.reaktive.observable.Observable

/**
 * The [CoverageMap] over a [CoverageMap.MapboxHost]: it hands the host's events to the state
 * tracker, the camera handler, the carriers source and its own selected-carrier coverage layer,
 * and reports pans, zooms and carrier picks to the analytics.
 */
class MapboxCoverageMap(
    private val host: CoverageMap.MapboxHost,
    private val factory: CoverageMapFactory
) : CoverageMap, MapBoxEventsListener {

    private val tracker = factory.createStateTracker()
    private val cameraHandler = factory.createCameraHandler()
    /**
     * Null until initialize, and parts() skips it while null, so earlier events reach only the
     * tracker and the camera handler.
     */
    private var carrierDataSource: CarrierDataSource? = null
    private var coverageUrl: String? = null
    /**
     * Set at each gesture begin and cleared by the first move that reads it, so a gesture yields
     * at most one analytics event.
     */
    private var cameraAtMoveBegin: O2CameraState? = null
    private var isTerminated = false

    override val stateChanges: Observable<CoverageMapState> get() = tracker.stateChanges
    override val cameraStateUpdates: Observable<O2CameraState> get() = cameraHandler.cameraStateUpdates

    private fun parts(): List<MapBoxChangeEvents> = listOfNotNull(tracker, cameraHandler, carrierDataSource)

    override fun initialize(initParam: CoverageMap.InitParam) {
        if (isTerminated) return
        val config = initParam.coverageMapConfig
        coverageUrl = config.tileMapHostUrl + config.coverageJsonPath
        val carriers = factory.createCarrierDataSource(
            config.tileMapHostUrl + config.carriersPath + "?limit=" + config.carriersCountLimit
        )
        carrierDataSource = carriers
        tracker.observeCarrierUpdates(carriers.getVisibleCarriersObservable())
        host.addEventListener(this)
        host.loadStyle(config.o2MapboxStyle.uri)
        cameraHandler.setCameraPosition(
            host,
            initParam.mapCenterWhenApplicable,
            initParam.currentUserLocation,
            initParam.mapZoomWhenApplicable
        )
        initParam.currentUserLocation?.let { host.showMarkerAtPosition(it) }
    }

    override fun showCoverageForCarrier(carrier: CoverageCarrier, selectedTechType: TechType) {
        // Before initialize this returns at once, and no analytics are sent.
        val url = coverageUrl ?: return
        if (isTerminated) return
        factory.analytics.sendNewCarrierSelected(carrier)
        parts().forEach { it.onMapViewCarrierSelectionChanged(carrier, selectedTechType, host) }
        // The coverage tiles of the picked carrier and technology replace the previous ones.
        if (host.hasLayerWithId(SELECTED_CARRIER_LAYER_ID)) host.removeLayerWithId(SELECTED_CARRIER_LAYER_ID)
        // The layer is dropped before the source it draws from.
        if (host.hasSourceWithId(SELECTED_CARRIER_SOURCE_ID)) host.removeSourceWithId(SELECTED_CARRIER_SOURCE_ID)
        // Carrier 42 with MostCommon gives the coverage URL plus
        // ?carrier_id=42&tech_type=MostCommon; the enum name goes in as written.
        host.addVectorSource(
            O2VectorSource(
                SELECTED_CARRIER_SOURCE_ID,
                url + "?carrier_id=" + carrier.carrierId.toLong() + "&tech_type=" + selectedTechType.name
            )
        )
        host.addCoverageFillLayer(O2FillLayer(SELECTED_CARRIER_LAYER_ID, SELECTED_CARRIER_SOURCE_ID, COVERAGE_OPACITY))
    }

    override fun terminate() {
        // Set first, so any later initialize or carrier pick returns early.
        isTerminated = true
        tracker.stopObservingUpdates()
        carrierDataSource?.terminate()
        host.terminate()
    }

    override fun onDidFinishRenderingFrame(didFinishRenderingFrameFully: Boolean, mapboxHost: CoverageMap.MapboxHost) {
        if (didFinishRenderingFrameFully) parts().forEach { it.onFrameFullyRendered(mapboxHost) }
    }

    override fun onDidFinishLoadingMap(mapboxHost: CoverageMap.MapboxHost) {
        parts().forEach { it.onMapLoaded(mapboxHost) }
    }

    override fun onSourceChanged(sourceId: String, didFinishFully: Boolean, mapboxHost: CoverageMap.MapboxHost) {
        // Sources that are still loading are not passed on.
        if (didFinishFully) parts().forEach { it.onMapViewSourceLoaded(sourceId, mapboxHost) }
    }

    override fun onCameraMoveBegin(mapboxHost: CoverageMap.MapboxHost) {
        cameraAtMoveBegin = mapboxHost.getCameraState()
    }

    override fun onCameraMove(mapboxHost: CoverageMap.MapboxHost) {
        // The first move after a begin tells a zoom (the zoom level changed) from a pan.
        val begin = cameraAtMoveBegin
        val now = mapboxHost.getCameraState()
        // Either is null when a move has no begin left to compare, or when the host gives no
        // camera state. Then no analytics are sent, but the parts still hear of the move. A begin
        // zoom of 10.0 and a current zoom of 10.5 count as a zoom; equal zooms count as a pan.
        if (begin != null && now != null) {
            if (now.zoom != begin.zoom) factory.analytics.sendMapInteractionZoom() else factory.analytics.sendMapInteractionPan()
            cameraAtMoveBegin = null
        }
        parts().forEach { it.onMapMoved(mapboxHost) }
    }

    private companion object {
        /**
         * Fixed ids let each pick find and replace the previous carrier's source and layer.
         */
        const val SELECTED_CARRIER_SOURCE_ID = "selected-carrier"
        const val SELECTED_CARRIER_LAYER_ID = "selected-carrier-fill-layer"
        const val COVERAGE_OPACITY = 0.6
    }
}
