package com.dranenor.mobile4.screens.main.notifications

/**
 * Data carried by a push notification about a site.
 *
 * @property siteId The identifier of the site
 * @property siteName The name of the site
 * @property isBackEnabled Whether back navigation is enabled
 */
data class DDPushNotificationData(
    val siteId: String,
    val siteName: String,
    val isBackEnabled: Boolean
)
