/*
 * Actions the site detail presentation can trigger: observing navigation, opening a site by id,
 * name, slug and origin, showing a tooltip, and showing the favorites dialog.
 */
package com.dranenor.speedtest.downdetector.presentation.sitedetail

import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationOrigin
import com.dranenor.speedtest.downdetector.presentation.navigation.Tooltip

interface SiteDetailActions {
    fun observeNavigation()

    fun openSiteDetail(
        siteId: Int,
        siteName: String,
        slug: String,
        origin: NavigationOrigin
    )

    fun showTooltip(tooltip: Tooltip)

    fun showFavoritesDialog()
}
