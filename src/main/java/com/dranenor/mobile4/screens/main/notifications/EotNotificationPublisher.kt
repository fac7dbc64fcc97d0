package com.dranenor.mobile4.screens.main.notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dranenor.app.ActivityMonitor
import com.dranenor.extensions.keepAlive
import com.dranenor.framework.ClassMarker
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.SpeedUnitUtils
import com.dranenor.mobile4.app.analytics.EotNotificationTracker
import com.dranenor.mobile4.app.deeplink.PathDeepLink
import com.dranenor.mobile4.screens.main.MainActivity
import com.dranenor.error.SpeedTestError
import com.dranenor.speedtestengine.SpeedTestHandler
import com.dranenor.speedtestengine.SpeedTestListenerAdapter
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.config.SpeedTestConfig
import com.dranenor.utils.FormatUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import org.syrario.android.speedtest.china.R

/**
 * Class responsible for posting the end of test notification to the Android Notification Manager.
 */
@ClassMarker
class EotNotificationPublisher (
    private val context: Context,
    private val speedTestHandler: SpeedTestHandler,
    private val appVisibilityMonitor: ActivityMonitor,
    private val notificationAnalytics: EotNotificationTracker
) : EotNotificationManager {

    /**
     * Generates a notification id from the current time to be used when posting a notification.
     */
    private fun generateNotificationId(): Int {
        // The last nine digits of the epoch millis are kept so the id fits in an Int. For example,
        // 1_700_000_123_456 gives 123_456. Ids repeat every 1e9 ms, and posts in the same
        // millisecond share an id and replace each other.
        return System.currentTimeMillis().mod(1_000_000_000L).toInt()
    }

    /**
     * Builds the Uri for the deep link to the result details page.
     */
    private fun buildResultDetailsUri(context: Context, guid: String): Uri {
        // appendQueryParameter percent-encodes the guid.
        return Uri.Builder()
            .scheme(context.getString(R.string.deep_link_custom_uri_scheme))
            .path(context.getString(PathDeepLink.DeepLinkPath.NATIVE_RESULT_DETAILS.resId))
            .appendQueryParameter("guid", guid)
            .build()
    }

    /**
     * Creates the intent that launches the Result Details screen.
     *
     * On Android API 31 and higher this is the `NotificationRouterActivity`.
     */
    private fun createResultIntent(guid: String): Intent {
        // Below S, MainActivity takes the deep link directly. On S and higher, the intent goes
        // through NotificationRouterActivity, which relaunches MainActivity.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // Android API <=30 can use MainActivity.createIntent(context)
            MainActivity.createIntent(context)
        } else {
            // Android API 31 and higher need a direct intent to NotificationRouterActivity
            Intent(context, NotificationRouterActivity::class.java)
        }.apply {
            // These are set after the target is chosen, so both paths carry the same action and
            // result URI.
            action = Intent.ACTION_VIEW
            data = buildResultDetailsUri(context, guid)
        }
    }

    /**
     * Returns the pending intent flags: [PendingIntent.FLAG_UPDATE_CURRENT] and
     * [PendingIntent.FLAG_IMMUTABLE].
     */
    private fun getPendingIntentFlags(): Int {
        // FLAG_IMMUTABLE is required for PendingIntents on API 31 and higher. FLAG_UPDATE_CURRENT
        // refreshes an existing matching PendingIntent instead of failing.
        return PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    }

    /**
     * Creates a PendingIntent configured to launch the result details.
     *
     * @param guid The unique identifier for the speed test result to be launched
     * @return A PendingIntent that, when triggered, opens the result details for the given test
     */
    private fun createContentIntent(guid: String): PendingIntent {
        // The request code is always 0, but the data URI is part of intent equality. Each guid
        // gets its own PendingIntent, and the same guid updates in place.
        return PendingIntent.getActivity(
            context,
            0,
            createResultIntent(guid),
            getPendingIntentFlags()
        )
    }

    /**
     * Formats a speed given in bytes per second for display.
     */
    private fun formatSpeed(speedInBytesPerSecond: Long): String {
        // The unit id is fixed at 1, so every notification uses the same speed unit.
        val speedUnit = SpeedUnitUtils.speedUnitForId(1)
        return FormatUtils.getFormattedSpeed(speedUnit.fromBytesPerSecond(speedInBytesPerSecond))
    }

    /**
     * Builds the notification text layout :
     * formatted download speed, upload and ping.
     */
    private fun buildNotificationText(result: SpeedTestResult): String {
        // This produces four lines: download, upload, ping, then the tap hint. Ping has no space
        // before its metric. It uses idlePingStats.firstTime when present and falls back
        // to latencyMs.
        return String.format(
            "%s \n%s \n%s ... \n%s",
            String.format(
                "%s %s %s",
                context.resources.getString(R.string.dranenor_speedtest_result_details_download_label),
                formatSpeed(result.downloadBytesPerSecond),
                context.resources.getString(R.string.dranenor_speedtest_result_details_download_metric)
            ),
            String.format(
                "%s %s %s",
                context.resources.getString(R.string.dranenor_speedtest_result_details_upload_label),
                formatSpeed(result.uploadBytesPerSecond),
                context.resources.getString(R.string.dranenor_speedtest_result_details_upload_metric)
            ),
            String.format(
                "%s %s%s",
                context.resources.getString(R.string.dranenor_speedtest_speed_results_assembly_ping_title),
                result.idlePingStats?.firstTime ?: result.latencyMs,
                context.resources.getString(R.string.dranenor_speedtest_result_details_ping_metric)
            ),
            context.getString(R.string.eot_notification_tap_for_more_details)
        )
    }

    /**
     * Builds the notification object for posting the End Of Test notification.
     */
    private fun buildEotNotification(result: SpeedTestResult): Notification {
        val notificationText = buildNotificationText(result)

        // On API 26 and higher, the notification only appears if a channel with this id exists.
        return NotificationCompat.Builder(context, "EotNotificationChannel")
            .setSmallIcon(R.drawable.ic_gauge_tiny)
            .setContentTitle(context.getString(R.string.eot_notification_title))
            .setContentText(notificationText)
            .setContentIntent(createContentIntent(result.resultGuid))
            .setAutoCancel(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationText))
            .apply {
                setCategory(NotificationCompat.CATEGORY_EVENT)
            }.build()
    }

    private fun getNotificationManager(): NotificationManagerCompat =
        NotificationManagerCompat.from(context)

    private fun isNotificationsEnabled(): Boolean =
        getNotificationManager().areNotificationsEnabled()

    private fun isAppVisible(): Boolean =
        appVisibilityMonitor.isVisible()

    /**
     * A notification is posted only when notifications are enabled, the app is not visible, and
     * the latest test state is a finished test.
     */
    private fun shouldNotify(eligibilityChecksPassed: Boolean): Boolean {
        val notificationsEnabled = isNotificationsEnabled()
        val appVisible = isAppVisible()
        return notificationsEnabled && !appVisible && eligibilityChecksPassed
    }

    private fun showNotification(result: SpeedTestResult) {
        val notification = buildEotNotification(result)
        postNotification(notification)
    }

    fun postNotification(notification: Notification) {
        val notificationId = generateNotificationId()
        // The analytics call runs before notify on every post, including direct calls from outside
        // this class.
        notificationAnalytics.dismissEotNotification()
        getNotificationManager().notify(notificationId, notification)
    }

    private fun observeEligibility(): Observable<Boolean> {
        // Emitting false first lets distinctUntilChanged pass the first finish. A later config
        // load or failure emits false and re-arms it. Two finishes with no false between them
        // notify only once. The listener is added on subscribe and never removed.
        return Observable.create { emitter ->
            emitter.onNext(false)
            speedTestHandler.addListener(SpeedTestStateListener(emitter))
        }
    }

    private fun handleTestStateChange(eligibleChecksPassed: Boolean) {
        // Enabled and visible status is read when the test finishes, not when it starts.
        if (shouldNotify(eligibleChecksPassed)) {
            val result = speedTestHandler.currentResult
            showNotification(result)
        }
    }

    /**
     * The subscription lives for the app process. Each call adds another listener and another
     * subscription.
     */
    override fun initialize() {
        observeEligibility()
            .distinctUntilChanged()
            .subscribeWith(ObserverFactories.nextOf(::handleTestStateChange))
            .keepAlive("App scoped, not disposed")
    }

    /**
     * Only onTestFinished emits true. A config load, meaning a new test, or a failure resets the
     * state to false.
     */
    class SpeedTestStateListener(
        private val emitter: ObservableEmitter<Boolean>
    ) : SpeedTestListenerAdapter() {

        override fun speedTestsComplete() {
            emitter.onNext(true)
        }

        override fun speedTestNewTestConfigComplete(config: SpeedTestConfig) {
            emitter.onNext(false)
        }

        override fun speedTestError(errorType: SpeedTestError?) {
          emitter.onNext(false)
        }
    }
}
