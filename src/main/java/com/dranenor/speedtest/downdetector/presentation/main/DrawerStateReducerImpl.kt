/*
 * Turns loading states from the site list and site detail flows into DrawerState values, using the
 * current drawer state so that one flow does not override the other. The list path flags a list
 * for animation the first time it arrives. The detail path converts the core heatmap result into
 * the presentation HeatmapState and then builds SiteDetailsLoaded.
 */
package com.dranenor.speedtest.downdetector.presentation.main

import com.dranenor.downdetectorcore.business.sitedetail.SiteDetailState
import com.dranenor.downdetectorcore.business.sitedetail.DdHeatmapState
import com.dranenor.downdetectorcore.business.sitelist.SiteListState
import com.dranenor.speedtest.downdetector.presentation.sitedetail.HeatmapCluster
import com.dranenor.speedtest.downdetector.presentation.sitedetail.HeatmapState

class DrawerStateReducerImpl: DrawerStateReducer {
    override fun reduceSiteList(
        siteListState: SiteListState,
        currentDrawerState: DrawerState,
    ): DrawerState? {
        // An error resets the drawer only when it was Loading and no sites are on hand, so a
        // failed first load goes back to Initial. For example, an Error with an empty sites list
        // while Loading gives Initial, but the same error while SiteListLoaded gives null, and the
        // state stays as it is.
        return when (siteListState) {
            is SiteListState.Loading -> DrawerState.Loading
            is SiteListState.LoadingMore,
            is SiteListState.DoneLoading -> mapSiteListDrawer(currentDrawerState)
            is SiteListState.Error -> {
                if (currentDrawerState is DrawerState.Loading && siteListState.sites.isEmpty()) {
                    DrawerState.Initial
                } else {
                    null
                    // No change to drawerState
                }
            }
        }
    }

    override fun reduceSiteDetail(
        siteDetailState: SiteDetailState,
        currentDrawerState: DrawerState
    ): DrawerState {
        // A loaded site list keeps the detail drawer hidden
        if (currentDrawerState is DrawerState.SiteListLoaded) {
            return DrawerState.Hidden
        }
        // Idle and Loading both hide the drawer; only DoneLoading produces SiteDetailsLoaded.
        return when (siteDetailState) {
            is SiteDetailState.Idle -> DrawerState.Hidden
            is SiteDetailState.Loading -> DrawerState.Hidden
            is SiteDetailState.DoneLoading -> {
                mapSiteDetail(siteDetailState)
            }

            is SiteDetailState.Error -> {
                if (currentDrawerState is DrawerState.Hidden) {
                    // A hidden drawer is reset to its initial state
                    DrawerState.Initial
                } else {
                    // Otherwise the current drawer state is kept.
                    currentDrawerState
                }
            }
        }
    }

    /**
     * A list that arrives while the drawer is Loading gives SiteListLoaded(true). Any later
     * update, such as LoadingMore while the list is already shown, gives SiteListLoaded(false), so
     * views animate in only once. Coming from Initial or Hidden also gives false.
     */
    private fun mapSiteListDrawer(drawerState: DrawerState): DrawerState {
        return when (drawerState) {
            is DrawerState.SiteListLoaded -> DrawerState.SiteListLoaded(false)
            else -> DrawerState.SiteListLoaded(drawerState == DrawerState.Loading)
        }
    }

    private fun mapSiteDetail(siteDetailState: SiteDetailState.DoneLoading): DrawerState {
        val heatmapState = when (val heatmapState = siteDetailState.heatmapState) {
            is DdHeatmapState.Success -> {
                val clusters =
                    heatmapState.clusters.map { HeatmapCluster(it.count, it.lat, it.lng) }
                // An empty cluster list is treated as no data for that country, not as an empty
                // heatmap.
                if (clusters.isNotEmpty()) HeatmapState.HeatmapAvailable(
                    clusters,
                    heatmapState.countryIso
                )
                else HeatmapState.NoData(heatmapState.countryIso)
            }

            // A failed heatmap request shows no heatmap, as the site detail page hides its map.
            DdHeatmapState.Error -> HeatmapState.HeatmapLoading
        }

        return DrawerState.SiteDetailsLoaded(
            siteId = siteDetailState.site.id,
            siteName = siteDetailState.site.name,
            indicators = siteDetailState.indicatorsToReport,
            slug = siteDetailState.site.slug,
            siteStatus = siteDetailState.site.status,
            heatmapState = heatmapState,
        )
    }
}
