package com.dranenor.downdetectorcore.business.pushNotification

import com.dranenor.downdetectorcore.domain.Site

/**
 * Outcome of looking up the site an outage push names.
 */
sealed class PushNotificationState {
    data class Success(val site: Site) : PushNotificationState()
    data class Failed(val siteId: Int, val companyName: String) : PushNotificationState()
}
