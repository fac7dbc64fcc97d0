/*
 * Closed set of screen states: ten stateless objects, from loading to paused, plus
 * FullScreenHeatmap, which carries a name and a heatmap state. A when over it needs no else
 * branch.
 */
package com.dranenor.speedtest.downdetector.presentation.main

import com.dranenor.speedtest.downdetector.presentation.sitedetail.HeatmapState

sealed class ScreenState2 {
    object LoadingState : ScreenState2()
    object ErrorState : ScreenState2()
    object EmptyState : ScreenState2()
    object OfflineState : ScreenState2()
    object RefreshingState : ScreenState2()
    object SearchState : ScreenState2()
    object ReadyState : ScreenState2()
    object SettingsState : ScreenState2()
    object PermissionState : ScreenState2()
    object PausedState : ScreenState2()
    data class FullScreenHeatmap(
        val name: String,
        val heatmapState: HeatmapState
    ) : ScreenState2()
}
