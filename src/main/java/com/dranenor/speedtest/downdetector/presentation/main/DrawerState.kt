/*
 * Models the main screen's drawer as a closed set of states, so code can switch over them
 * exhaustively. Object states carry no data. SiteDetailsLoaded holds what the reducer copies out
 * of a finished site detail load, and SiteListLoaded only records whether views should animate in.
 */
package com.dranenor.speedtest.downdetector.presentation.main

import com.dranenor.downdetectorcore.domain.SiteIndicatorForReport
import com.dranenor.downdetectorcore.domain.SiteStatus
import com.dranenor.speedtest.downdetector.presentation.sitedetail.HeatmapState

sealed class DrawerState {

    object Initial : DrawerState()

    object Loading : DrawerState()

    object Dismissed : DrawerState()

    /** UI is hidden from the user **/
    object Hidden : DrawerState()

    object Empty : DrawerState()

    /**
     * DrawerStateReducerImpl never returns this state.
     */
    data class ErrorSubmittingReport(
        val siteId: Int,
        val siteName: String,
        val slug: String,
        val indicatorName: String,
        val exception: Throwable,
    ) : DrawerState()

    data class SiteDetailsLoaded(
        val siteId: Int,
        val siteName: String,
        val indicators: List<SiteIndicatorForReport>,
        val slug: String,
        val siteStatus: SiteStatus,
        val heatmapState: HeatmapState,
    ) : DrawerState()

    data class SiteListLoaded(
        val animateViewsIn: Boolean,
    ) : DrawerState()
}
