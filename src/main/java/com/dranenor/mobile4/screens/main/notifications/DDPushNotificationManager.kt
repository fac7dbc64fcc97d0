package com.dranenor.mobile4.screens.main.notifications

import io.reactivex.Observable

/**
 * Holds the site an outage push asked to open until the outage screen has shown it.
 */
interface DDPushNotificationManager {
    fun observeRedirectPushNotificationData(): Observable<DDPushNotificationData>

    fun setRedirectPushNotificationData(siteId: String, siteName: String)

    fun getRedirectSiteId(): String

    fun clearRedirectPushNotificationData()
}
