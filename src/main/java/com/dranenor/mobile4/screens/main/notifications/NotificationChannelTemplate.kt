/*
 * Registers a notification channel from a subclass's id, title and importance, with badges turned
 * off. create does nothing below Android O, where channels do not exist.
 */
package com.dranenor.mobile4.screens.main.notifications

import android.app.NotificationChannel
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationManagerCompat

abstract class NotificationChannelTemplate(private val context: Context) {

    abstract val id: String
    abstract val title: String
    abstract val importance: Int

    private fun notificationManager(): NotificationManagerCompat =
            NotificationManagerCompat.from(context)

    fun create() {
        // Channels not supported below Android O
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        val notificationChannel = NotificationChannel(
                id,
                title,
                importance
        )
        notificationChannel.setShowBadge(false)
        // Registering an existing id again is allowed; Android then updates the title but keeps
        // the importance already set.
        notificationManager().createNotificationChannel(notificationChannel)
    }
}
