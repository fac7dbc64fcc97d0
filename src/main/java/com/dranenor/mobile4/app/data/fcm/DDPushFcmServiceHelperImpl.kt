/*
 * Turns an FCM data payload into a local Android notification that deep-links to one site's detail
 * screen. processMessage checks the payload. sendNotification then builds the text, the routing
 * Intent, its PendingIntent and the notification, and postNotification posts it only when
 * notification permission is granted. The site id and name travel from the payload into query
 * parameters of a custom-scheme URI, which the launched activity reads.
 */
package com.dranenor.mobile4.app.data.fcm

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.dranenor.mobile4.app.deeplink.PathDeepLink
import com.dranenor.mobile4.screens.main.MainActivity
import com.dranenor.mobile4.screens.main.notifications.NotificationRouterActivity

import org.syrario.android.speedtest.china.R

class DDPushFcmServiceHelperImpl(private val context: Context) : DDPushFcmServiceHelper {

    /**
     * Posts only when the payload's channel field equals CHANNEL_ID and both company_name and
     * company_id are present. A missing channel key compares as unequal through the nullable
     * equals, so the payload is dropped.
     */
    override fun processMessage(data: Map<String, String>) {
        val site_name = data[KEY_SITE_NAME]
        val site_id = data[KEY_SITE_ID]
        if (data[KEY_CHANNEL_ID].equals(CHANNEL_ID)
            && site_name != null
            && site_id != null
        ) {
            sendNotification(site_name, site_id)
        }
    }

    private fun sendNotification(siteName: String, siteId: String) {
        val notificationBody = formatNotificationBody(siteName)

        // The BigTextStyle repeats the body, so long site names show in full when the notification
        // is expanded. Auto-cancel removes it once the user taps it.
        val notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_gauge_tiny)
            .setContentTitle(formatNotificationTitle())
            .setContentText(notificationBody)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntentToSiteDetails(siteId, siteName))
            .setAutoCancel(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationBody))

        notificationBuilder.setCategory(Notification.CATEGORY_EVENT)

        val notification = notificationBuilder.build()
        postNotification(notification)
    }

    /**
     * Joins the title and subtitle strings with a space and a newline, so they show on two lines.
     */
    private fun formatNotificationTitle(): String {
        return String.format(
            KEY_PATTERN_NOTIFICATION_TITLE,
            context.getString(R.string.dd_push_notification_title),
            context.getString(R.string.dd_push_notification_subtitle)
        )
    }

    private fun formatNotificationBody(siteName: String): String {
        return String.format(
            context.getString(R.string.dd_push_notification_body),
            siteName
        )
    }

    private fun getNotificationManager(): NotificationManagerCompat {
        return NotificationManagerCompat.from(context)
    }

    /**
     * Request code 0 is shared, but each site's Intent carries different data URI parameters, so
     * different sites get distinct PendingIntents under Android's Intent matching.
     */
    private fun pendingIntentToSiteDetails(siteId: String, siteName: String): PendingIntent {
        return PendingIntent.getActivity(
            context,
            0,
            siteDetailsRoutingIntent(siteId, siteName),
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Keeps the millisecond clock modulo 1,000,000,000 so the result fits in an Int. For example,
     * 1700000123456 gives 123456. Two posts in the same millisecond, or exactly that many
     * milliseconds apart, share an id and the later one replaces the earlier.
     */
    private fun createNotificationId(): Int = System.currentTimeMillis().mod(1000000000L).toInt()

    private fun buildSiteDetailsNotificationUri(
        context: Context,
        siteId: String,
        siteName: String
    ): Uri {
        return Uri.Builder()
            .scheme(context.getString(R.string.deep_link_custom_uri_scheme))
            .path(context.getString(PathDeepLink.DeepLinkPath.NATIVE_SITE_DETAILS.resId))
            .appendQueryParameter(KEY_COMPANY_ID, siteId)
            .appendQueryParameter(KEY_COMPANY_NAME, siteName)
            .build()
    }

    private fun siteDetailsRoutingIntent(siteId: String, siteName: String): Intent {

        // Below API level 31 (S), the main activity's launch intent is used. From S on,
        // NotificationRouterActivity receives the deep link instead.
        val intent = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            MainActivity.createLaunchIntent(context)
        } else {
            Intent(context, NotificationRouterActivity::class.java)
        }

        // setFlags overwrites any flags the launch intent already had, leaving NEW_TASK and
        // CLEAR_TOP, which this context needs to start an activity.
        return intent
            .setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setData(buildSiteDetailsNotificationUri(context, siteId, siteName))
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    internal fun postNotification(notification: Notification) {
        val notificationId = createNotificationId()
        // The id is computed before the check, but nothing is posted and no error is raised when
        // permission is denied.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        getNotificationManager().notify(notificationId, notification)
    }

    /**
     * Incoming payload keys and outgoing query-parameter names are the same strings, so the site
     * fields keep their names end to end.
     */
    private companion object {
        const val KEY_SITE_NAME = "company_name"
        const val KEY_SITE_ID = "company_id"
        const val KEY_CHANNEL_ID = "notification_channel"
        const val CHANNEL_ID = "DdPushNotificationChannel"
        const val KEY_COMPANY_ID = "company_id"
        const val KEY_COMPANY_NAME = "company_name"
        const val KEY_PATTERN_NOTIFICATION_TITLE = "%s \n%s"
    }
}
