/*
 * Heatmap section states: loading, clusters with an optional country ISO to center on, or no data,
 * where the ISO is required.
 */
package com.dranenor.speedtest.downdetector.presentation.sitedetail

sealed class HeatmapState {
    object HeatmapLoading : HeatmapState()

    data class HeatmapAvailable(
        val clusters: List<HeatmapCluster>,
        val centeredCountryIso: String?
    ) : HeatmapState()

    data class NoData(
        val centeredCountryIso: String
    ) : HeatmapState()
}
