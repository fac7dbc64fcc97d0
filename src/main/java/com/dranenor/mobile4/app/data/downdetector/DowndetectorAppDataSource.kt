package com.dranenor.mobile4.app.data.downdetector

import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationOrigin
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteItem

/**
 * The graph's name for the outage tab's selection store (DowndetectorModule provides it, the
 * auto-selection component asks for it).
 */
interface DowndetectorAppDataSource : DownDetectorRepository

/**
 * Holds the selection in memory; the module builds one for the whole app, so every screen of the
 * outage tab sees the same selection until the process ends.
 */
class DowndetectorAppDataSourceImpl : DowndetectorAppDataSource {
    @Volatile
    private var site: SiteItem? = null

    @Volatile
    private var origin: NavigationOrigin? = null

    override fun selectedSite(): SiteItem? = site

    override fun saveSelectedSite(siteItem: SiteItem?) {
        site = siteItem
    }

    override fun selectedOrigin(): NavigationOrigin? = origin

    override fun saveSelectedOrigin(origin: NavigationOrigin?) {
        this.origin = origin
    }
}
