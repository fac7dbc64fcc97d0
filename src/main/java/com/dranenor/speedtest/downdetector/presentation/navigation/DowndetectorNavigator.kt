/*
 * Navigation contract. attach and detach bind a platform delegate, the show, dismiss and navigate
 * methods request screen changes, and observeDestination streams the current destination. Callers
 * that omit isAutoSelected pass false.
 */
package com.dranenor.speedtest.downdetector.presentation.navigation

import com.badoo.reaktive.observable.Observable
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteItem

interface DowndetectorNavigator {

    fun attach()

    fun detach()

    fun showSiteList()

    fun dismissDetails()

    fun navigateToDetails(
        siteItem: SiteItem,
        origin: NavigationOrigin,
        isAutoSelected: kotlin.Boolean = false
    )

    fun showTooltip(tooltip: Tooltip)

    fun observeDestination(): Observable<NavigationDestination>

    fun navigateTo(destination: NavigationDestination)
}
