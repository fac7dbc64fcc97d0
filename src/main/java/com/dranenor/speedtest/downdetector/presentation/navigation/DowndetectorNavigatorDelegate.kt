package com.dranenor.speedtest.downdetector.presentation.navigation

import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteItem

/**
 * The outage screens' navigation on one layout (phone: the nav graph; tablet: the details pane),
 * built by its Factory for the fragment it is bound to.
 */
interface DowndetectorNavigatorDelegate {

    interface Factory {
        fun buildDelegate(): DowndetectorNavigatorDelegate
    }

    fun navigateToDetails(siteItem: SiteItem, fromPush: Boolean)

    fun navigateToSiteList()

    fun navigateToTooltipScreen(tooltip: Tooltip)

    fun unbind()
}
