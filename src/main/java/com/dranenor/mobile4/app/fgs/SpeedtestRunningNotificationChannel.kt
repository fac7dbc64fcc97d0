/*
 * Defines the low-importance channel, identified by SPEEDTEST_RUNNING_CHANNEL_ID and named by the
 * given title, for speedtest-running notifications.
 */
package com.dranenor.mobile4.app.fgs

import android.app.NotificationManager
import android.content.Context

import com.dranenor.mobile4.screens.main.notifications.NotificationChannelTemplate

class SpeedtestRunningNotificationChannel(
    override val title: String,
    context: Context,
) : NotificationChannelTemplate(context) {

    override val id: String = SPEEDTEST_RUNNING_CHANNEL_ID

    override val importance: Int = NotificationManager.IMPORTANCE_LOW
}
