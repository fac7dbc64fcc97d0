/*
 * Contract pairing a one-shot Single of the selected site with a callback that receives site list
 * updates.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist.autoselection

import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteItem
import io.reactivex.Single

interface AutoSelectionManager {
    fun observeSelectedSite(): Single<SiteItem>
    fun onSiteListUpdated(siteList: List<SiteItem>)
}
