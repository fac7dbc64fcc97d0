package com.dranenor.speedtest.consumermapssdk.core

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
}
