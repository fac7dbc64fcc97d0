/*
 * Lists the actions the site detail screen can send: opening a site, going back, tapping a tooltip
 * and opening the heatmap full screen.
 */
package com.dranenor.speedtest.downdetector.presentation.sitedetail

import com.dranenor.speedtest.downdetector.presentation.navigation.Tooltip

interface SiteDetailUserIntent {
    fun onScreenOpen(siteId: Int, siteName: String, slug: String, fromPush: Boolean)
    fun onBackButtonPressed()
    fun onTooltipPressed(tooltip: Tooltip)
    fun onFullScreenHeatmapPressed()
}
