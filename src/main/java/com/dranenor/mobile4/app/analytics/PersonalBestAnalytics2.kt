package com.dranenor.mobile4.app.analytics

import com.dranenor.commoncardsframework.adapters.ConnectionType2
import com.dranenor.extensions.disposeAfterSingleUse
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.framework.rx.blockingValue
import com.dranenor.mobile4.app.data.accounts.results.isNonMobile
import com.dranenor.mobile4.app.data.accounts.results.isNonMobileAdapter
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestTestResults
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManager
import com.dranenor.speedtest.app.PersonalBestMetricProvider
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.tools.logging.EventLogger

/**
 * A result counts as a personal best by comparing it with the stored bests for its network
 * category, fixed or mobile. (The older generation of the built PersonalBestAnalyticsImpl.)
 */
class PersonalBestAnalytics2(
        private val personalBestResultManager: PersonalBestResultManager
) : PersonalBestAnalytics, PersonalBestMetricProvider {

    /**
     * Tracks that a screen is showing the icon that a personal best may
     * have been achieved.
     *
     * @param downloadTest indicates that this event applies to the download test
     * @param uploadTest indicates that this event applies to the upload test
     * @param networkType reported as FIXED_CONNECTION when [ConnectionTypeMapper.isNonMobileAdapter]
     * is true, and as MOBILE_CONNECTION otherwise.
     *
     * Nothing is reported unless at least one test applies. The measurement type is
     * [UPLOAD_AND_DOWNLOAD] if both [downloadTest] and [uploadTest] are true,
     * [DOWNLOAD_ONLY] if only [downloadTest] is true, and
     * [UPLOAD_ONLY] if only the [uploadTest] is true.
     */
    override fun sendPersonalBestImpression(
            downloadTest: Boolean,
            uploadTest: Boolean,
            networkType: ConnectionType2
    ) {
        // When neither test applies, no event is logged at all.
        val measurementType = when {
            downloadTest && uploadTest -> UPLOAD_AND_DOWNLOAD
            downloadTest -> DOWNLOAD_ONLY
            uploadTest -> UPLOAD_ONLY
            else -> return
        }

        val eventMap = mapOf(
                CONNECTION_TYPE_KEY to
                        if (networkType.isNonMobileAdapter()) FIXED_CONNECTION else MOBILE_CONNECTION,
                MEASUREMENT_TYPE_KEY to measurementType
        )

        EventLogger.logEvent(PERSONAL_BEST_IMPRESSION_EVENT, eventMap)
    }

    private fun personalBestFor(testResult: SpeedTestResult): io.reactivex.Single<PersonalBestTestResults> {
        val networkType = testResult.connectionType

        // Fixed and mobile bests are kept apart, so a result is compared only with bests of its
        // own category.
        return if (networkType.isNonMobile()) {
            personalBestResultManager.getFixedPersonalBest()
        } else {
            personalBestResultManager.getMobilePersonalBest()
        }
    }

    override fun isPersonalBest(
            testResult: SpeedTestResult
    ): Boolean {
        // This call gets the bests through blockingValue on the caller's thread.
        // reportPersonalBest subscribes instead.
        val bests = personalBestFor(testResult).blockingValue()

        // The comparison uses the same download and upload values as reportPersonalBest, so both
        // paths agree on what counts as a best.
        return testResult.isBetterThan(
                bests.downloadTest,
                bests.uploadTest
        )
    }

    private fun reportPersonalBest(
            testResult: SpeedTestResult,
            screenName: String
    ) {
        val next = { bests: PersonalBestTestResults ->
            trackShareResult(
                    testResult.isBetterThan(
                            bests.downloadTest,
                            bests.uploadTest
                    ),
                    screenName
            )
        }

        // The share event is logged only after the bests arrive, so it can be recorded after this
        // method returns. The subscription is disposed after its single use.
        personalBestFor(testResult)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeWith(ObserverFactories.successOf(next))
                .disposeAfterSingleUse("Disposes after single use")
    }

    private fun trackShareResult(
            isPb: Boolean,
            screenName: String
    ) {
        val eventMap = mapOf(
                "screen" to screenName,
                PERSONAL_BEST_KEY to isPb.toString()
        )

        EventLogger.logEvent(SHARE_RESULT_EVENT, eventMap)
    }

    override fun sendDetailScreenShareResult(result: SpeedTestResult) {
        reportPersonalBest(result, "speedResultDetails")
    }

    override fun sendEotScreenShareResult(result: SpeedTestResult) {
        reportPersonalBest(result, "speedtest")
    }

    override fun sendPersonalBestScreenShareResult(result: SpeedTestResult) {
        // The modal event name is reused as the screen value for the shareResult event.
        reportPersonalBest(result, PERSONAL_BEST_MODAL_EVENT)
    }

    private companion object {
        // Events
        @Deprecated(AnalyticsEvent.DEPRECATION_EVENT)
        const val SHARE_RESULT_EVENT = "shareResult"
        @Deprecated(AnalyticsEvent.DEPRECATION_EVENT)
        const val PERSONAL_BEST_IMPRESSION_EVENT = "personalBestImpression"
        @Deprecated(AnalyticsEvent.DEPRECATION_EVENT)
        const val PERSONAL_BEST_MODAL_EVENT = "personalBestModal"

        // Keys
        @Deprecated(AnalyticsEvent.DEPRECATION_EVENT)
        const val PERSONAL_BEST_KEY = "personalBest"
        @Deprecated(AnalyticsEvent.DEPRECATION_EVENT)
        const val CONNECTION_TYPE_KEY = "connectionType"
        @Deprecated(AnalyticsEvent.DEPRECATION_EVENT)
        const val MEASUREMENT_TYPE_KEY = "measurementType"

        // Values
        @Deprecated(AnalyticsEvent.DEPRECATION_EVENT)
        const val FIXED_CONNECTION = "fixed"
        @Deprecated(AnalyticsEvent.DEPRECATION_EVENT)
        const val MOBILE_CONNECTION = "mobile"

        // Measurement types
        @Deprecated(AnalyticsEvent.DEPRECATION_EVENT)
        const val DOWNLOAD_ONLY = "dl"
        @Deprecated(AnalyticsEvent.DEPRECATION_EVENT)
        const val UPLOAD_ONLY = "ul"
        @Deprecated(AnalyticsEvent.DEPRECATION_EVENT)
        const val UPLOAD_AND_DOWNLOAD = "uldl"
    }
}
