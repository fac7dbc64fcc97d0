/*
 * Lists the dialogs the downdetector main screen can show, with None meaning no dialog; only the
 * full-screen heatmap carries data, a site name and its heatmap state.
 */
package com.dranenor.speedtest.downdetector.presentation.main

import com.dranenor.speedtest.downdetector.presentation.sitedetail.HeatmapState

sealed class DialogState {
    data class FullScreenHeatmap(val name: String, val heatmapState: HeatmapState) : DialogState()
    object None : DialogState()
    object PushOnboarding : DialogState()
    object PushPermission : DialogState()
}
