package com.dranenor.mobile4.app.data.downdetector

import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationOrigin
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteItem

/**
 * The outage tab's current selection, kept for the app's lifetime: the site whose details are
 * open and how the user got there. The navigation delegates save it, the detail screen and the
 * auto-selection read it back; null means nothing is selected.
 */
interface DownDetectorRepository {
    fun selectedSite(): SiteItem?

    fun saveSelectedSite(siteItem: SiteItem?)

    fun selectedOrigin(): NavigationOrigin?

    fun saveSelectedOrigin(origin: NavigationOrigin?)
}
