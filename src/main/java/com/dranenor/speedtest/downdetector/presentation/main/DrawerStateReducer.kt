/*
 * Declares how site list and site detail states become drawer states. reduceSiteList may return
 * null to mean the drawer keeps its current state, while reduceSiteDetail always returns one.
 */
package com.dranenor.speedtest.downdetector.presentation.main

import com.dranenor.downdetectorcore.business.sitedetail.SiteDetailState
import com.dranenor.downdetectorcore.business.sitelist.SiteListState

interface DrawerStateReducer {
    fun reduceSiteList(
        siteListState: SiteListState,
        currentDrawerState: DrawerState
    ): DrawerState?

    fun reduceSiteDetail(
        siteDetailState: SiteDetailState,
        currentDrawerState: DrawerState
    ): DrawerState
}
