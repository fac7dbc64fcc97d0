package com.dranenor.speedtest.consumermapssdk.core

import com.dranenor.speedtest.consumermapssdk.core.timer.CountdownTimer

/**
 * Builds the coverage map's parts: the state tracker, the camera handler and the carriers source
 * for a carriers tile URL. One factory per map screen; the carrier provider and the query timings
 * are shared by every carriers source it builds.
 */
class CoverageMapFactory(
    val analytics: ConsumerMapAnalytics,
    private val userCoverageCarrierProvider: UserCoverageCarrierProvider,
    private val carriersQueryConfig: CarriersQueryConfig
) {
    internal fun createStateTracker(): CoverageMapStateTracker = CoverageMapStateTrackerImpl()

    internal fun createCameraHandler(): MapCameraHandler = MapCameraHandlerImpl()

    fun createCarrierDataSource(carriersSourceUrl: String): CarrierDataSource =
        CarrierDataSourceImpl(carriersSourceUrl, userCoverageCarrierProvider, MapBoxEventsBuffer(), carriersQueryConfig)

    // The parts of the older generation, CoverageMapImpl (MapStyleLayers.kt); its carriers source times its loads
    // on a TaskScheduler.
    internal fun createCarrierDataSource2(carriersSourceUrl: String): CarrierDataSourceContract =
        CarrierDataSource2(
            carriersSourceUrl,
            userCoverageCarrierProvider,
            TaskScheduler { delayMillis, listener -> CountdownTimer(delayMillis, listener) },
            carriersQueryConfig
        )

    internal fun createCoverageDataSource(coverageUrl: String) = CoverageDataSource(coverageUrl)

    internal fun createTechLayer() = TechLayer()

    internal fun createSourceLayer() = SourceLayer()

    internal fun createCoverageLayer() = CoverageLayer()
}
