/*
 * Drives a coverage map through a host's MapActions. In initialize2, the layers and data sources
 * built by the factory are wired into the tech layer, the host loads the configured style, and the
 * coverage layer starts at the given position and zoom. After terminate, initialize2 and
 * selectCarrier return without acting, so an instance serves a single session. The carrierStates
 * and coverageStates streams are forwarded from the coverage layer and the source layer.
 */
package com.dranenor.speedtest.consumermapssdk.core

import com.dranenor.speedtest.consumermapssdk.log.Log2

/** The older generation of the built [MapboxCoverageMap], over [MapboxStyle.MapActions]. */
class CoverageMapImpl(
    private val host: MapboxStyle.MapActions,
    private val coverageMapFactory: CoverageMapFactory
) : MapboxStyle {
    private val logger = Log2("CoverageMapImpl")
    private val coverageLayer: CoverageLayer = coverageMapFactory.createCoverageLayer()
    private val techLayer: TechLayer = coverageMapFactory.createTechLayer()
    private val sourceLayer: SourceLayer = coverageMapFactory.createSourceLayer()
    /**
     * Set only in initialize2, so terminate checks isInitialized before using it.
     */
    private lateinit var carrierDataSource: CarrierDataSourceContract
    private var isTerminated: Boolean = false

    private fun buildCoverageUrl(config: CoverageConfig): String {
        return StringBuilder(config.tileMapHostUrl)
            .append(config.coverageJsonPath)
            .toString()
    }

    private fun buildCarriersUrl(config: CoverageConfig): String {
        return StringBuilder(config.tileMapHostUrl)
            .append(config.carriersPath)
            .append(QUERY_LIMIT)
            .append(config.carriersCountLimit)
            .toString()
    }

    override val carrierStates: com.badoo.reaktive.observable.Observable<*>
        get() = coverageLayer.carrierStates()

    override val coverageStates: com.badoo.reaktive.observable.Observable<*>
        get() = sourceLayer.coverageStates()

    override fun initialize2(param: MapboxStyle.InitParam) {
        logger.debug("initialize $param")
        if (isTerminated) return
        host.initialize()
        with(param.coverageConfig) {
            // Created first because both the tech layer and the source layer take it in the
            // following steps.
            carrierDataSource = coverageMapFactory.createCarrierDataSource2(buildCarriersUrl(this))
            techLayer.addSource(sourceLayer)
            techLayer.addSource(carrierDataSource)
            techLayer.addSource(coverageLayer)
            techLayer.addSource(coverageMapFactory.createCoverageDataSource(buildCoverageUrl(this)))
            sourceLayer.setSource(carrierDataSource.source())
            techLayer.setHost(host)
            host.loadStyle(o2MapboxStyle.uri)
            coverageLayer.start(host, param.lastPosition, param.userLocation, param.lastZoomLevel)
        }
    }

    override fun selectCarrier(carrier: CoverageCarrier, techType: TechType) {
        if (isTerminated) return
        techLayer.selectCarrier(carrier, techType, host)
    }

    /**
     * Has no guard of its own, so teardown runs again on each call, including before initialize2;
     * isTerminated is set only after the host is terminated.
     */
    override fun terminate() {
        techLayer.clear()
        sourceLayer.release()
        if (this::carrierDataSource.isInitialized) {
            carrierDataSource.terminate()
        }
        host.terminate()
        isTerminated = true
    }

    private companion object {
        // Queries
        private const val QUERY_LIMIT = "?limit="
    }
}
