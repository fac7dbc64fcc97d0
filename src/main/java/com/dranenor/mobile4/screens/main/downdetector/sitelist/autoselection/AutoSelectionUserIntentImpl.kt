/*
 * Routes site-list events to two collaborators: an opened site list is handed to the
 * auto-selection manager, and an auto-selected item opens its details screen. Holds no state of
 * its own, so calls may come in any order.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist.autoselection

import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationOrigin
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteItem

class AutoSelectionUserIntentImpl(
    private val downdetectorNavigator: DowndetectorNavigator,
    private val autoSelectionManager: AutoSelectionManager
) : AutoSelectionNavigator {

    override fun onAutoSelectItem(siteItem: SiteItem) {
        // Navigation is tagged with the site-list origin and isAutoSelected = true.
        downdetectorNavigator.navigateToDetails(siteItem, NavigationOrigin.SITE_LIST, isAutoSelected = true)
    }

    override fun onSiteListOpen(siteList: List<SiteItem>) {
        autoSelectionManager.onSiteListUpdated(siteList)
    }

}
