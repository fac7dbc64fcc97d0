/*
 * Picks one site to open automatically, once, from the first non-empty list, and delivers it
 * through the Single from observeSelectedSite. A pending push-notification redirect id suppresses
 * the pick, and is cleared once a site with that id is listed.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist.autoselection

import com.dranenor.mobile4.app.data.downdetector.DownDetectorRepository
import com.dranenor.mobile4.screens.main.notifications.DDPushNotificationManager
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteItem
import io.reactivex.Single
import io.reactivex.SingleEmitter

internal class AutoSelectionManagerImpl(
    private val dataSource: DownDetectorRepository,
    private val ddPushNotificationManager: DDPushNotificationManager
) : AutoSelectionManager {

    /**
     * Assigned by attachEmitter on every subscription, so a newer subscriber replaces the older
     * one and alone receives the site.
     */
    private lateinit var singleEmitter: SingleEmitter<SiteItem>

    private var autoSelectPending = true

    override fun onSiteListUpdated(siteList: List<SiteItem>) {
        // An empty list keeps the pick pending; after the first non-empty list, later lists change
        // nothing.
        if (autoSelectPending && siteList.isNotEmpty()) {
            autoSelectPending = false

            if (ddPushNotificationManager.getRedirectSiteId().isEmpty()) {
                //priority:
                //1. saved site
                //2. actively selected
                //3. first in list
                emitSelected(tryFindSelected(siteList) ?: tryActiveSelection(siteList) ?: siteList.first())
            }

            val hasNotification = siteList.any {
                // toIntOrNull gives null for a non-numeric id, which matches no site, while an id
                // of "42" matches a site whose id is 42.
                it.id == ddPushNotificationManager.getRedirectSiteId().toIntOrNull()
            }

            if (hasNotification) {
                //consume the pending target notification
                ddPushNotificationManager.clearRedirectPushNotificationData()
            }
        }
    }

    override fun observeSelectedSite(): Single<SiteItem> {
        return Single.create(this::attachEmitter)
    }

    private fun tryFindSelected(siteList: List<SiteItem>): SiteItem? {
        return dataSource.selectedSite()
    }

    private fun tryActiveSelection(siteList: List<SiteItem>): SiteItem? {
        return siteList.firstOrNull { it.isSelected }
    }

    private fun attachEmitter(emitter: SingleEmitter<SiteItem>) {
        singleEmitter = emitter
    }

    private fun emitSelected(site: SiteItem) {
        singleEmitter.onSuccess(site)
    }
}
