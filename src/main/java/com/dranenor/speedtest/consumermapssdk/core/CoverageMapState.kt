/*
 * Lists the states a coverage map moves through, each carrying the carriers or the selected
 * carrier it concerns.
 */
package com.dranenor.speedtest.consumermapssdk.core

sealed class CoverageMapState {
    object Idle : CoverageMapState()
    object MapLoaded : CoverageMapState()
    object LoadingCarriers : CoverageMapState()
    data class CarriersLoaded(val carriers: Collection<CoverageCarrier>) : CoverageMapState()
    data class LoadingCoverage(val carrier: CoverageCarrier) : CoverageMapState()
    /**
     * Pairs the selected carrier with the carrier list known when its coverage finished loading.
     */
    data class CoverageCarrierLoaded(
        val selectedCarrier: CoverageCarrier,
        val visibleCarriers: List<CoverageCarrier>,
    ) : CoverageMapState()
}
