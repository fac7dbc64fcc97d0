package com.dranenor.mobile4.app.data.fcm

import android.app.NotificationManager
import android.content.Context
import com.dranenor.mobile4.screens.main.notifications.NotificationChannelTemplate

/**
 * The channel outage push notifications are posted on (DDPushFcmServiceHelperImpl's channel id).
 * Outage alerts are meant to be seen at once, so they come with sound.
 */
class DDPushNotificationChannel(
    override val title: String,
    context: Context,
) : NotificationChannelTemplate(context) {

    override val id: String = CHANNEL_ID

    override val importance: Int = NotificationManager.IMPORTANCE_HIGH

    companion object {
        const val CHANNEL_ID = "DdPushNotificationChannel"
    }
}
