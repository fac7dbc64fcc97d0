package com.dranenor.mobile4.screens.main.notifications

import android.app.Notification

/**
 * A notification the app posts or shows for a foreground service: its id and a freshly built
 * notification.
 */
interface NotificationSpec {
    val notificationId: Int

    fun buildNotification(): Notification
}
