/*
 * Holds the redirect target from a Downdetector push notification in a BehaviorSubject, so each
 * subscriber gets the current value right away, starting from the empty record.
 */
package com.dranenor.mobile4.screens.main.notifications

import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorDisplayLayout
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable

class DDPushNotificationManagerImpl(
        private val downdetectorDisplayLayout: DowndetectorDisplayLayout
) : DDPushNotificationManager {

    val emptyDDPushNotificationData = DDPushNotificationData("", "", false)
    private val subject = BehaviorSubject.createDefault(emptyDDPushNotificationData)

    override fun observeRedirectPushNotificationData(): Observable<DDPushNotificationData> {
        return subject
    }

    override fun setRedirectPushNotificationData(siteId: String, siteName: String) {
        // The third field is true only when the display layout does not report a tablet.
        subject.onNext(DDPushNotificationData(siteId, siteName, !downdetectorDisplayLayout.isTablet()))
    }

    override fun getRedirectSiteId(): String {
        return subject.value?.siteId ?: ""
    }

    override fun clearRedirectPushNotificationData() {
        // Clearing emits the same empty record instead of completing, so observers keep their
        // subscription and see the reset.
        subject.onNext(emptyDDPushNotificationData)
    }
}
