/*
 * Top-level states of the site detail screen: loading; an error with two flags, both false by
 * default, for a detail error modal and a tablet error; or a loaded site that gathers banner,
 * graph, pie chart and heatmap substates with its name, description, slug, id, navigation origin
 * and logo map.
 */
package com.dranenor.speedtest.downdetector.presentation.sitedetail

import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationOrigin

sealed class ScreenState {
    object LoadingState : ScreenState()

    data class Error(
        val showDetailErrorModal: Boolean = false,
        val showTabletError: Boolean = false
    ) : ScreenState()

    data class SiteLoaded(
        val bannerState: BannerState,
        val siteName: String,
        val siteDescription: String,
        val graphState: GraphState,
        val pieChartState: PieChartState,
        val slug: String,
        val id: Int,
        val origin: NavigationOrigin,
        val heatmapState: HeatmapState,
        val logos: Map<String, String>
    ) : ScreenState()
}
