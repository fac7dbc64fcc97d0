/*
 * Turns a site tapped on the top-outages card into a site list row and opens that site's details.
 * onSiteSelected logs the tap, converts the card's status and chart stats into a SiteItem, then
 * passes the item to the navigator.
 */
package com.dranenor.speedtest.downdetector.presentation.topoutages

import com.dranenor.commoncardsframework.topOutage.CardsSite
import com.dranenor.commoncardsframework.topOutage.TopOutageStatus
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationOrigin
import com.dranenor.speedtest.downdetector.presentation.sitelist.FavoriteState
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteGraph
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteItem
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteStatus

/**
 * The top-outages card's way into the outage screens: a tapped site opens its details (origin
 * TOP_OUTAGES); the navigator holds the request until the outage tab attaches it.
 */
class TopOutagesStore(
    private val downdetectorAnalytics: DowndetectorAnalytics,
    private val navigator: DowndetectorNavigator,
) {
    fun onSiteSelected(site: CardsSite) {
        downdetectorAnalytics.logSiteSelected(site.name, site.slug, site.id)
        // Each chart stat is paired with its position, so stats [4, 9] become SiteGraph(0, 4) and
        // SiteGraph(1, 9). The row is always built unselected, with an unselected star, whatever
        // the site's favourite state is elsewhere.
        val item = SiteItem(
            id = site.id,
            name = site.name,
            status = when (site.status) {
                // The card's three statuses map onto the row statuses: NORMAL to OK, WARNING to
                // WARNING, DANGER to PROBLEM.
                TopOutageStatus.NORMAL -> SiteStatus.OK
                TopOutageStatus.WARNING -> SiteStatus.WARNING
                TopOutageStatus.DANGER -> SiteStatus.PROBLEM
            },
            graphData = site.chartStats.mapIndexed { index, stat -> SiteGraph(index, stat) },
            isSelected = false,
            favoriteState = FavoriteState.UNSELECTED,
            slug = site.slug
        )
        // The origin is passed with the item, so the details screen is told it was opened from the
        // top-outages card.
        navigator.navigateToDetails(item, NavigationOrigin.TOP_OUTAGES)
    }
}
