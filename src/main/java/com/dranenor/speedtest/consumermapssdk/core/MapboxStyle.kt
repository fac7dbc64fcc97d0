/*
 * The contract between the coverage map logic and a map host. MapboxStyle is the map-level API for
 * initializing, selecting a carrier, observing states and terminating. MapActions lists the
 * low-level map operations that an implementation calls on the host, and InitParam bundles the
 * config with optional user and last positions.
 */
package com.dranenor.speedtest.consumermapssdk.core

interface MapboxStyle {
    fun initialize2(param: InitParam)
    val carrierStates: com.badoo.reaktive.observable.Observable<*>
    fun selectCarrier(carrier: CoverageCarrier, techType: TechType)
    fun terminate()

    val coverageStates: com.badoo.reaktive.observable.Observable<*>

    data class InitParam(
        val coverageConfig: CoverageConfig,
        val userLocation: Position?,
        val lastPosition: Position?,
        val lastZoomLevel: Double = coverageConfig.zoom
    )

    interface MapActions {
        fun initialize()
        fun addListener(listener: MapEventListener)
        fun loadStyle(styleUri: String)
        fun addSource(source: O2VectorSource)
        fun addLayer(layer: O2FillLayer)
        fun removeLayer(layer: O2FillLayer)
        fun hasLayer(id: String): Boolean
        fun removeLayerById(id: String)
        fun removeSource(id: String)
        fun hasSource(id: String): Boolean
        fun setCenter(position: Position)
        fun setZoom(zoom: Double)
        fun moveCamera(position: Position, zoom: Double)
        fun getCameraState(): O2CameraState?
        fun queryFeatureKeys(
            layerId: String,
            featureKey: String,
            callback: MapboxCallback<List<String>, String>
        ): () -> Unit

        fun terminate()

        interface MapboxCallback<Success, Error> {
            fun onSuccess(result: Success)
            fun onError(error: Error)
        }
    }
}
