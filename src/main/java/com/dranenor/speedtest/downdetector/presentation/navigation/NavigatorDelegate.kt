/*
 * The platform side that performs screen changes for the navigator. DowndetectorNavigatorImpl
 * builds a fresh one through Factory on each attach and reads destination to see what it shows,
 * which may be null.
 */
package com.dranenor.speedtest.downdetector.presentation.navigation

import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteItem

interface NavigatorDelegate {

    interface Factory {
        fun create(): NavigatorDelegate
    }

    fun dismiss()

    fun clear()

    fun showSiteList()

    fun showDetails(siteItem: SiteItem, origin: NavigationOrigin)

    fun showTooltip(tooltip: Tooltip)

    val destination: NavigationDestination?
}
