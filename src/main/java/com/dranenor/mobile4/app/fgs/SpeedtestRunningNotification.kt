/*
 * Builds the notification shown while a speedtest runs, posted on the given channel and titled
 * with the given text. Tapping it opens MainViewActivity with an ACTION_VIEW deep-link URI built
 * from two string resources, wrapped in an immutable PendingIntent. The notification is neither
 * ongoing nor auto-cancelled. On Android 8 and later it is tagged as a service notification.
 */
package com.dranenor.mobile4.app.fgs

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT

import androidx.core.app.NotificationCompat

import com.dranenor.framework.OpenForTesting
import com.dranenor.mobile4.screens.main.MainViewActivity
import com.dranenor.mobile4.screens.main.notifications.NotificationSpec

import org.syrario.android.speedtest.china.R

@OpenForTesting
open class SpeedtestRunningNotification(
    private val context: Context,
    private val notificationChannel: String,
    private val title: String,
) : NotificationSpec {

    private fun buildSpeedtestNotificationUri(context: Context): String {
        val uriScheme = context.getString(R.string.deep_link_custom_uri_scheme)
        val uriDomain = context.getString(R.string.deep_link_path_test)
        return "$uriScheme://$uriDomain"
    }

    /**
     * Builds a pending intent that will open the app to the test tab when the notification is tapped
     */
    private fun pendingIntentToSpeedtestTab(context: Context): PendingIntent {
        val speedtestTabIntent = Intent(context, MainViewActivity::class.java).apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse(buildSpeedtestNotificationUri(context))
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes every build match the same PendingIntent
        // and refresh it rather than create another. FLAG_IMMUTABLE is required for apps targeting
        // Android 12 or later.
        val pendingSpeedtestIntent = PendingIntent.getActivity(
            context,
            0,
            speedtestTabIntent,
            pendingIntentFlags()
        )
        return pendingSpeedtestIntent
    }

    private fun pendingIntentFlags(): Int =
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

    override fun buildNotification(): Notification {
        val notificationBuilder = NotificationCompat.Builder(context, notificationChannel)
            .setOngoing(false)
            .setShowWhen(true)
            .setSmallIcon(R.drawable.ic_gauge_tiny)
            .setAutoCancel(false)
            .setContentTitle(title)
            .setContentIntent(pendingIntentToSpeedtestTab(context))
        if (SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setCategory(NotificationCompat.CATEGORY_SERVICE)
        }
        return notificationBuilder.build()
    }

    override val notificationId: Int
        get() = R.integer.SPEEDTEST_RUNNING_NOTIFICATION_ID
}
