/*
 * Models the site detail screen as exactly one state: loading, an error, or a loaded site with its
 * chart, heatmap and logo data.
 */
package com.dranenor.speedtest.downdetector.presentation.sitedetail

sealed class SiteDetailViewState {
    object Loading : SiteDetailViewState()

    /**
     * Both flags default to false, so a bare Error() asks for neither modal.
     */
    data class Error(val showDetailErrorModal: Boolean = false, val showTabletError: Boolean = false): SiteDetailViewState()

    data class SiteLoaded(
        val bannerState: BannerState,
        val siteName: String,
        val siteDescription: String,
        val graphState: GraphState,
        val pieChartState: PieChartState,
        val slug: String,
        val id: Int,
        val fromPush: Boolean,
        val heatmapState: HeatmapState,
        val logos: Map<String, String>
        ): SiteDetailViewState()

}
