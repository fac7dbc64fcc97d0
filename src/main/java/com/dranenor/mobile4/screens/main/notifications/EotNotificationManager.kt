package com.dranenor.mobile4.screens.main.notifications

/**
 * Posts the end-of-test notification when a test finishes in the background.
 */
interface EotNotificationManager {
    fun initialize()
}
