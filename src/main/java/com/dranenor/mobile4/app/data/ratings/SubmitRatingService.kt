/*
 * Submits a user's rating of a stored speed test result and replies through an optional
 * ResultReceiver. Callers build the intent with createIntent. onCreate injects the dependencies;
 * onHandleIntent then validates the rating, loads the result by local guid, sends the V1 or V2
 * request and blocks until it finishes. It then replies with RESULT_SUCCESS or RESULT_FAILURE plus
 * the rating. Blocking is acceptable because IntentService runs onHandleIntent on a worker thread.
 */
package com.dranenor.mobile4.app.data.ratings

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver
import android.provider.Settings
import com.dranenor.mobile4.app.AppComponent
import com.dranenor.mobile4.app.data.accounts.results.ResultsManager
import com.dranenor.mobile4.app.data.network.O2NetworkService
import com.dranenor.mobile4.app.data.network.O2RatingNetworkService
import com.dranenor.mobile4.app.data.network.UserRating
import com.dranenor.speedtest.app.AppVersionManager
import com.dranenor.speedtestengine.DeviceIdManager
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource
import com.dranenor.tools.logging.Logger
import io.reactivex.Completable
import javax.inject.Inject

internal class SubmitRatingService : IntentService("SubmitRatingService") {
    @Inject
    lateinit var resultsManager: ResultsManager

    @Inject
    lateinit var networkV2: O2RatingNetworkService

    @Inject
    lateinit var networkV1: O2NetworkService

    @Inject
    lateinit var deviceIdManager: DeviceIdManager

    @Inject
    lateinit var legacyDeviceIdDataSource: LegacyDeviceIdDataSource

    /**
     * Defaults to false, so the V1 request is sent unless something sets this before an intent is
     * handled.
     */
    var useNetworkV2 = false

    @Deprecated(message = "IntentService Deprecated in Java")
    override fun onCreate() {
        // Injection here must finish before onHandleIntent reads any lateinit field; the cast
        // throws ClassCastException unless the application implements AppComponentProvider.
        super.onCreate()
        (applicationContext as AppComponent.AppComponentProvider)
            .component
            .inject(this)
    }

    @Deprecated(message = "IntentService Deprecated in Java")
    override fun onHandleIntent(intent: Intent?) {
        // A null intent ends here with no reply, since the receiver travels inside the intent.
        intent ?: return

        val receiver = intent.getParcelableExtra<ResultReceiver>(EXTRA_RECEIVER)
        // A missing rating extra reads as 0, which the range check below rejects.
        val rating = intent.getIntExtra(EXTRA_PROVIDER_RATING, 0)

        // Only 1 to 5 passes; for example 6 or 0 sends RESULT_FAILURE carrying that same value.
        if (rating < 1 || rating > 5) {
            Logger.warn("Attempted to rate provider with no provider rating or invalid rating value: $rating")
            sendResult(receiver, RESULT_FAILURE, rating)
            return
        }

        val localResultIdentifier = intent.getStringExtra(EXTRA_RESULT_LOCAL_GUID)
        if (localResultIdentifier == null) {
            Logger.error(IllegalStateException("The local identifier of the provided TestResult is null"))
            sendResult(receiver, RESULT_FAILURE, rating)
            return
        }

        var result: SpeedTestResult? = null
        // A lookup error is logged and leaves result null, which the next statement turns into a
        // failure reply.
        try {
            result = resultsManager.getSpeedTestResult(localResultIdentifier).blockingGet()
        } catch (e: Exception) {
            Logger.error(e)
        }

        result ?: return sendResult(receiver, RESULT_FAILURE, rating)

        // Send errors become a failure reply without being logged; a null ANDROID_ID also fails
        // here, since toRatingRequest takes a non-null String.
        try {
            submitRating(result!!, rating).blockingAwait()
        } catch (e: Exception) {
            sendResult(receiver, RESULT_FAILURE, rating)
            return
        }

        sendResult(receiver, RESULT_SUCCESS, rating)
    }

    /**
     * Both variants post to RATING_URL and drop the response through ignoreElement, so only
     * completion or error matters.
     */
    private fun submitRating(result: SpeedTestResult, rating: Int): Completable =
        if (useNetworkV2)
            submitRatingV2(result, rating)
        else
            submitRatingV1(result, rating)

    /**
     * V1 identifies the device by the legacy id and sends the result id as a string.
     */
    private fun submitRatingV1(result: SpeedTestResult, rating: Int): Completable =
        networkV1.sendRating(
            RATING_URL,
            UserRating.Request.create(
                rating,
                legacyDeviceIdDataSource.getDeviceId(),
                result.getResultId().toString(),
            )
        ).ignoreElement()

    /**
     * V2 sends the device guid, ANDROID_ID and app version, with the body built by
     * toRatingRequest.
     */
    private fun submitRatingV2(result: SpeedTestResult, rating: Int): Completable {
        val deviceId = deviceIdManager.deviceGuid
        val androidId = androidId()

        val version = appVersion()

        return networkV2.sendRating(
            RATING_URL,
            result.toRatingRequest(rating, deviceId, androidId, version),
        ).ignoreElement()
    }

    fun androidId() =
        Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)

    fun appVersion() = AppVersionManager(applicationContext).appVersion.version

    companion object {
        const val EXTRA_RESULT_LOCAL_GUID = "extra_result_local_guid"
        const val EXTRA_PROVIDER_RATING = "extra_provider_rating"
        const val EXTRA_RECEIVER = "extra_receiver"

        /**
         * The receiver extra is left out when null, so getParcelableExtra later yields null and
         * sendResult replies to no one.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            localGuid: String,
            rating: Int,
            resultReceiver: ResultReceiver?
        ): Intent {
            val intent = Intent(context, SubmitRatingService::class.java)
            intent.putExtra(EXTRA_RESULT_LOCAL_GUID, localGuid)
            intent.putExtra(EXTRA_PROVIDER_RATING, rating)
            if (resultReceiver != null) {
                intent.putExtra(EXTRA_RECEIVER, resultReceiver)
            }
            return intent
        }

        /**
         * Reads the rating echoed in a reply bundle, or defaultValue when the key is absent.
         */
        @JvmStatic
        fun readRating(resultBundle: Bundle, defaultValue: Int): Int =
            resultBundle.getInt(EXTRA_PROVIDER_RATING, defaultValue)

        /**
         * Every reply carries the submitted rating, even an invalid one, so readRating can recover
         * it.
         */
        private fun sendResult(receiver: ResultReceiver?, resultCode: Int, rating: Int) {
            receiver ?: return
            val resultData = Bundle()
            resultData.putInt(EXTRA_PROVIDER_RATING, rating)
            receiver.send(resultCode, resultData)
        }

        const val RESULT_SUCCESS: Int = -1
        const val RESULT_FAILURE: Int = 0
        const val STABILITY: Int = 8

        /** The system property "ratings.url" points ratings elsewhere, e.g. at the local stand-in server. */
        private val RATING_URL: String
            get() = System.getProperty("ratings.url") ?: "https://mobile-api.example/surveys/provider/android/result"
    }
}
