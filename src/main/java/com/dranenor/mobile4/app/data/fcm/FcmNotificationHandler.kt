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

class FcmNotificationHandler(private val context: Context) : DDPushFcmServiceHelper {

    override fun processMessage(data: Map<String, String>) {
        val companyName = data["company_name"]
        val companyId = data["company_id"]
        val channel = data["notification_channel"]

        // Messages on any other channel, or missing the company name or id, are dropped without
        // showing anything.
        if (channel == DD_NOTIFICATION_CHANNEL && companyName != null && companyId != null) {
            showNotification(companyName, companyId)
        }
    }

    private fun notificationManagerCompat(): NotificationManagerCompat {
        return NotificationManagerCompat.from(context)
    }

    private fun showNotification(companyName: String, companyId: String) {
        val body = buildNotificationBody(companyName)
        val notification = NotificationCompat.Builder(context, DD_NOTIFICATION_CHANNEL)
            .setSmallIcon(org.syrario.android.speedtest.china.R.drawable.ic_gauge_tiny)
            .setContentTitle(buildNotificationTitle())
            .setContentText(body)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(buildContentIntent(companyId, companyName))
            .setAutoCancel(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setCategory(NotificationCompat.CATEGORY_EVENT)
            .build()

        postNotification(notification)
    }

    fun postNotification(notification: Notification) {
        val id = randomNotificationId()
        // If the notification permission is not granted, the notification is dropped silently and
        // nothing is retried.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        notificationManagerCompat().notify(id, notification)
    }

    private fun randomNotificationId(): Int {
        // The id is the current time in milliseconds modulo 1_000_000_000, which keeps it within
        // Int range. For example, 5_000_000_123 gives 123. Two posts in the same millisecond share
        // an id, so the later one replaces the earlier.
        return System.currentTimeMillis().mod(1_000_000_000L).toInt()
    }

    private fun buildNotificationTitle(): String {
        return String.format(
            "%s \n%s",
            context.getString(R.string.dd_push_notification_title),
            context.getString(R.string.dd_push_notification_subtitle)
        )
    }

    private fun buildNotificationBody(companyName: String): String {
        return String.format(context.getString(R.string.dd_push_notification_body), companyName)
    }

    /**
     * Builds the content intent that opens the site details deep link.
     *
     * @param siteId The site ID
     * @param companyName The name of the company
     * @return PendingIntent that launches the deep link intent
     */
    private fun buildContentIntent(
        siteId: String,
        companyName: String
    ): PendingIntent {
        // siteId is the company_id value taken from the push data.
        val intent = buildLaunchIntent(siteId, companyName)

        // The request code is always 0, so these PendingIntents are told apart only by the rest of
        // the intent. The deep-link data URI differs per company, which keeps them distinct.
        return PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Build the launch intent with deep link data.
     *
     * On Android 12+ the intent targets NotificationRouterActivity; on older versions
     * it opens MainActivity directly.
     *
     * @param siteId The site ID for the site
     * @param siteName The name of the site
     * @return Intent carrying the deep link data
     */
    private fun buildLaunchIntent(
        siteId: String,
        siteName: String
    ): Intent {
        val baseIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Intent(context, NotificationRouterActivity::class.java)
        } else {
            MainActivity.newIntent(context)
        }
        return baseIntent.apply {
            action = Intent.ACTION_VIEW
            addCategory(Intent.CATEGORY_LAUNCHER)
            data = buildDeepLinkUri(context, siteId, siteName)
            // Plain assignment replaces any flags already set by MainActivity.newIntent instead of
            // adding to them.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    /**
     * Build the deep link URI. Assembles site name and ID into query parameters.
     *
     * @param context Android context for string resources
     * @param siteId The site ID
     * @param siteName The site name
     * @return URI for the deep link
     */
    private fun buildDeepLinkUri(
        context: Context,
        siteId: String,
        siteName: String
    ): Uri {
        return Uri.Builder()
            .scheme(context.getString(R.string.deep_link_custom_uri_scheme))
            .path(context.getString(PathDeepLink.DeepLinkPath.NATIVE_SITE_DETAILS.resId))
            .appendQueryParameter("company_id", siteId)
            .appendQueryParameter("company_name", siteName)
            .build()
    }

    companion object {
        private const val DD_NOTIFICATION_CHANNEL = "DdPushNotificationChannel"
    }
}
