package com.dranenor.mobile4.screens.main.downdetector.sitelist.autoselection

import com.dranenor.mobile4.app.data.downdetector.DownDetectorRepository
import com.dranenor.mobile4.screens.main.notifications.NotificationsProvider
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteItem
import io.reactivex.B
import io.reactivex.C

internal class AutoSelectionManagerImpl(
    private val dataSource: DownDetectorRepository,
    private val ddPushNotificationManager: NotificationsProvider
) : AutoSelectionManager {

    /**
     * Set only when observeSelectedSite is subscribed. That must happen before the first non-empty
     * list arrives, since emitting goes through this.
     */
    private lateinit var singleEmitter: C<SiteItem>

    /**
     * Selection runs once per instance: the first non-empty list clears this, and later lists are
     * ignored.
     */
    private var autoSelectPending = true

    override fun onSiteListUpdated(siteList: List<SiteItem>) {
        if (autoSelectPending && siteList.isNotEmpty()) {
            autoSelectPending = false

            // A pending notification site suppresses the default pick entirely.
            if (ddPushNotificationManager.pendingSiteId().isEmpty()) {
                //priority:
                //1. saved site
                //2. actively selected
                //3. first in list
                emitSelected(tryFindSelected(siteList) ?: tryActiveSelection(siteList) ?: siteList.first())
            }

            // The pending id is cleared only if it matches a site in this list; a non-numeric id
            // never matches.
            val hasNotification = siteList.any {
                it.id == ddPushNotificationManager.pendingSiteId().toIntOrNull()
            }

            if (hasNotification) {
                //consume the pending target notification
                ddPushNotificationManager.clearPending()
            }
        }
    }

    override fun observeSelectedSite(): B<SiteItem> {
        return B.h(this::attachEmitter)
    }

    private fun tryFindSelected(siteList: List<SiteItem>): SiteItem? {
        return dataSource.selectedSite()
    }

    private fun tryActiveSelection(siteList: List<SiteItem>): SiteItem? {
        return siteList.firstOrNull { it.isSelected }
    }

    private fun attachEmitter(emitter: C<SiteItem>) {
        singleEmitter = emitter
    }

    private fun emitSelected(site: SiteItem) {
        singleEmitter.onSuccess(site)
    }
}
