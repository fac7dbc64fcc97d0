/*
 * Builds the notification shown while a speed test runs in the foreground service, and makes a tap
 * on it open MainViewActivity through a deep-link URI. buildNotification configures a
 * NotificationCompat builder with the constructor's channel and title. createContentIntent
 * supplies the tap action: an ACTION_VIEW intent whose data is the URI from buildDeepLinkUri,
 * wrapped in an activity PendingIntent.
 */
package com.dranenor.mobile4.app.fgs

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.dranenor.framework.ClassMarker
import com.dranenor.mobile4.screens.main.MainViewActivity
import com.dranenor.mobile4.screens.main.notifications.NotificationSpec
import org.syrario.android.speedtest.china.R

@ClassMarker
class ForegroundNotification(
    private val context: Context,
    private val notificationChannel: String,
    private val title: String,
) : NotificationSpec {

    override val notificationId: Int
        get() = R.integer.SPEEDTEST_RUNNING_NOTIFICATION_ID

    override fun buildNotification(): Notification {
        val builder =
                NotificationCompat.Builder(context, notificationChannel)
                        .setOngoing(false)
                        .setShowWhen(true)
                        .setSmallIcon(R.drawable.ic_gauge_tiny)
                        .setAutoCancel(false)
                        .setContentTitle(title)
                        .setContentIntent(createContentIntent(context))

        // The service category is applied only on Android O (API 26) and later, so older devices
        // get a notification with no category.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setCategory(Notification.CATEGORY_SERVICE)
        }

        return builder.build()
    }

    /**
     * The URI is "<scheme>://<path>", joined from two string resources with no encoding or
     * validation, so a malformed resource yields a malformed URI.
     */
    private fun buildDeepLinkUri(context: Context): String {
        return context.getString(R.string.deep_link_custom_uri_scheme) +
                "://" +
                context.getString(R.string.deep_link_path_test)
    }

    private fun pendingIntentFlags(): Int {
        // FLAG_IMMUTABLE is required for PendingIntents on apps targeting API 31+.
        // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take this intent's extras
        // instead of creating a new one.
        return PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    }

    private fun createContentIntent(context: Context): PendingIntent {
        val resultIntent =
                Intent(context, MainViewActivity::class.java).apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse(buildDeepLinkUri(context))
                }

        // Request code 0 plus the same component, action and data means every notification built
        // here shares one PendingIntent.
        val resultPendingIntent =
                PendingIntent.getActivity(context, 0, resultIntent, pendingIntentFlags())

        return resultPendingIntent
    }
}
