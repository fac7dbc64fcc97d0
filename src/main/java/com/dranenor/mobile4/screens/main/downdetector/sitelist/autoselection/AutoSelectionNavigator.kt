package com.dranenor.mobile4.screens.main.downdetector.sitelist.autoselection

import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteItem

/**
 * The auto-selection view's user intents: hand each site list to the selection, open the details
 * of the selected site.
 */
interface AutoSelectionNavigator {
    fun onAutoSelectItem(siteItem: SiteItem)

    fun onSiteListOpen(siteList: List<SiteItem>)
}
