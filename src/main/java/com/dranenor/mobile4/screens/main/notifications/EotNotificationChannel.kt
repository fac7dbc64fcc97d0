package com.dranenor.mobile4.screens.main.notifications

import android.app.NotificationManager
import android.content.Context

/**
 * The channel end-of-test notifications are posted on (id "EotNotificationChannel", the id the
 * notification builders name).
 */
class EotNotificationChannel(
    override val title: String,
    context: Context,
) : NotificationChannelTemplate(context) {

    override val id: String = CHANNEL_ID

    override val importance: Int = NotificationManager.IMPORTANCE_DEFAULT

    companion object {
        const val CHANNEL_ID = "EotNotificationChannel"
    }
}
