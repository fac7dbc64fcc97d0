package com.dranenor.mobile4.screens.main.notifications

import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorDisplayLayout
import io.reactivex.subjects.a
import io.reactivex.u

class DDPushNotificationManagerImpl(
        private val downdetectorDisplayLayout: DowndetectorDisplayLayout
) : DDPushNotificationManager {

    /**
     * Represents no pending redirect; clearRedirectPushNotificationData emits it again.
     */
    val emptyDDPushNotificationData = DDPushNotificationData("", "", false)
    private val subject = a.i(emptyDDPushNotificationData)

    override fun observeRedirectPushNotificationData(): u<DDPushNotificationData> {
        return subject
    }

    override fun setRedirectPushNotificationData(siteId: String, siteName: String) {
        // Back navigation is enabled only when the layout is not a tablet.
        subject.onNext(DDPushNotificationData(siteId, siteName, !downdetectorDisplayLayout.isTablet()))
    }

    override fun getRedirectSiteId(): String {
        // Falls back to an empty id when no data is held.
        return subject.j()?.siteId ?: ""
    }

    override fun clearRedirectPushNotificationData() {
        subject.onNext(emptyDDPushNotificationData)
    }
}
