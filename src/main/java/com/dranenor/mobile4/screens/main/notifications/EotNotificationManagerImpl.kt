/*
 * Posts a notification summarising download, upload and ping when a speed test finishes while the
 * app is hidden and notifications are enabled. initialize subscribes to a Boolean stream fed by
 * speed test handler callbacks, and distinctUntilChanged turns its false/true sequence into one
 * trigger per finished test. The handler's current result is then formatted and given a tap intent
 * whose URI carries its guid. It is posted under a clock-based id, and an analytics event is sent.
 */
package com.dranenor.mobile4.screens.main.notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.dranenor.app.AppVisibilityMonitor
import com.dranenor.extensions.nop
import com.dranenor.framework.OpenForTesting
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.mobile4.app.UserSettingsHelper
import com.dranenor.mobile4.app.analytics.NotificationAnalytics
import com.dranenor.mobile4.app.deeplink.PathDeepLink
import com.dranenor.mobile4.screens.main.MainActivity
import com.dranenor.speedtestengine.SpeedTestHandler
import com.dranenor.speedtestengine.SpeedTestListenerAdapter
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.error.SpeedTestError
import com.dranenor.speedtestengine.config.SpeedTestConfig
import com.dranenor.utils.FormatUtils

import io.reactivex.Observable

import org.syrario.android.speedtest.china.R

@OpenForTesting
class EotNotificationManagerImpl(
        private val context: Context,
        private val speedTestHandler: SpeedTestHandler,
        private val appVisibilityMonitor: AppVisibilityMonitor,
        private val notificationAnalytics: NotificationAnalytics
) : EotNotificationManager {

    /**
     * Each call adds a subscription and a handler listener, and neither is ever removed. Trace:
     * the stream starts false, then a new config emits false, which is dropped as a repeat.
     * Completion emits true, which passes, so the checks run. A second true with no error or new
     * config in between is dropped.
     */
    override fun initialize() {
        observeSpeedtestComplete()
                .distinctUntilChanged()
                .subscribeWith(alarmingObserverOf { testComplete ->
                    if (shouldShowEotNotification(testComplete)) {
                        showNotification(speedTestHandler.currentResult)
                    }
                })
                .nop("App scoped, not disposed")
    }

    // Id between 0 and 999,999,999 derived from the current time.
    private fun createNotificationId(): Int {
        val maxId = 1_000_000_000L
        // Example: 1,700,000,123,456 ms mod 1,000,000,000 gives 123,456, which fits an Int. Two
        // posts in one millisecond get the same id, and the later one replaces the earlier.
        return System.currentTimeMillis().mod(maxId).toInt()
    }

    private fun eotRoutingIntent(guid: String): Intent {
        // Below Android 12 (S) the tap opens MainActivity's launch intent; from S on it goes
        // through NotificationRouterActivity. Both get ACTION_VIEW and the deep-link URI.
        return (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            MainActivity.createLaunchIntent(context)
        } else {
            Intent(context, NotificationRouterActivity::class.java)
        }).apply {
            action = Intent.ACTION_VIEW
            data = buildEotNotificationUri(context, guid)
        }
    }

    private fun buildEotNotificationUri(context: Context, guid: String): Uri {
        // The scheme and the native result details path come from resources, and the guid is added
        // as a query parameter; no authority is set.
        return Uri.Builder().apply {
            scheme(context.getString(R.string.deep_link_custom_uri_scheme))
            path(context.getString(PathDeepLink.DeepLinkPath.NATIVE_RESULT_DETAILS.resId))
            appendQueryParameter("guid", guid)
        }
        .build()
    }

    private fun pendingIntentFlags() = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT

    private fun pendingIntentToResultDetails(guid: String): PendingIntent {
        val intent = eotRoutingIntent(guid)
        // The request code is always 0, but the data URI differs per guid and counts in intent
        // matching, so each result gets its own PendingIntent.
        return PendingIntent.getActivity(
                context,
                0,
                intent,
                pendingIntentFlags()
        )
    }

    private fun isNotificationPermissionGranted(): Boolean {
        return getNotificationManager().areNotificationsEnabled()
    }

    private fun isAppVisible(): Boolean {
        return appVisibilityMonitor.isAppVisible()
    }

    private fun observeSpeedtestComplete(): Observable<Boolean> {
        // The initial false gives distinctUntilChanged a baseline. Errors and new configs emit
        // false to reset it, and only speedTestsComplete emits true. The stream never completes.
        return Observable.create { emitter ->
            emitter.onNext(false)
            speedTestHandler.addListener(object: SpeedTestListenerAdapter() {
                override fun speedTestError(errorType: SpeedTestError?) {
                    emitter.onNext(false)
                }

                override fun speedTestNewTestConfigComplete(config: SpeedTestConfig) {
                    emitter.onNext(false)
                }

                override fun speedTestsComplete() {
                    emitter.onNext(true)
                }
            })
        }
    }

    private fun shouldShowEotNotification(testComplete: Boolean): Boolean {
        val notificationPermissionGranted = isNotificationPermissionGranted()
        val appVisible = isAppVisible()
        // All three must hold, and both checks run on every emission, false ones included.
        return notificationPermissionGranted && !appVisible && testComplete
    }

    private fun getNotificationManager(): NotificationManagerCompat {
        return NotificationManagerCompat.from(context)
    }

    private fun showNotification(testResult: SpeedTestResult) {
        val notificationText = formatTestResults(testResult)

        // Build the notification.
        val notificationBuilder = NotificationCompat.Builder(context, "EotNotificationChannel")
                .setSmallIcon(R.drawable.ic_gauge_tiny)
                .setContentTitle(context.getString(R.string.eot_notification_title))
                .setContentText(notificationText)
                .setContentIntent(pendingIntentToResultDetails(testResult.resultGuid))
                .setAutoCancel(true)
                .setStyle(NotificationCompat.BigTextStyle().bigText(notificationText))
                .setCategory(NotificationCompat.CATEGORY_EVENT)

        val notification = notificationBuilder.build()

        postNotification(notification)
    }

    internal fun postNotification(notification: Notification) {
        val notificationId = createNotificationId()

        // Track analytics
        notificationAnalytics.sendEotNotificationSent()

        getNotificationManager().notify(notificationId, notification)
    }

    private fun formatTestResults(testResult: SpeedTestResult): String {
        val downString = String.format("%s %s %s",
                context.resources.getString(R.string.dranenor_speedtest_result_details_download_label),
                formatSpeed(testResult.downloadBytesPerSecond),
                context.resources.getString(R.string.dranenor_speedtest_result_details_download_metric))

        val uploadString = String.format("%s %s %s",
                context.resources.getString(R.string.dranenor_speedtest_result_details_upload_label),
                formatSpeed(testResult.uploadBytesPerSecond),
                context.resources.getString(R.string.dranenor_speedtest_result_details_upload_metric))

        // Uses the first idle ping time and falls back to latencyMs when that chain gives null.
        val latency = testResult.idlePingStats?.firstTime ?: testResult.latencyMs

        val pingString = String.format("%s %s%s",
                context.resources.getString(R.string.dranenor_speedtest_speed_results_assembly_ping_title),
                latency,
                context.resources.getString(R.string.dranenor_speedtest_result_details_ping_metric))

        // Shape: '<download> \n<upload> \n<ping> ... \n<tap prompt>'. The ping line has no space
        // before its unit, unlike the speed lines.
        return String.format("%s \n%s \n%s ... \n%s",
                downString,
                uploadString,
                pingString,
                context.getString(R.string.eot_notification_tap_for_more_details))
    }

    private fun formatSpeed(bytes: Long): String {
        // Converts bytes per second to the unit from speedUnitFor, then formats that number.
        return FormatUtils.getFormattedSpeed(UserSettingsHelper.speedUnitFor(1).fromBytesPerSecond(bytes))
    }
}
