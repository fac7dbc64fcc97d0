/*
 * Decides whether a speed test result beats the stored personal best for its connection type, and
 * logs share and personal-best impression events to O2EventLog. Stored bests come from
 * PersonalBestResultManager, which returns fixed or mobile records by the result's connection
 * type. Share events look the record up on the io scheduler and log once the Single emits.
 * isPersonalBest instead takes the value through currentSync. Impression events need no lookup,
 * because the caller passes the flags in.
 */
package com.dranenor.mobile4.app.analytics

import com.dranenor.commoncardsframework.adapters.NetworkType
import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingSingleObserverOf
import com.dranenor.framework.rx.currentSync
import com.dranenor.mobile4.app.data.accounts.results.isFixed
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManager
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestTestResults
import com.dranenor.speedtest.app.PersonalBestMetricProvider
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.tools.logging.O2EventLog

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class PersonalBestAnalyticsImpl(
    private val personalBestResultManager: PersonalBestResultManager
) : PersonalBestAnalytics, PersonalBestMetricProvider {

    /**
     * Event, screen and attribute strings for the logged events; all are marked deprecated, so
     * every use here is flagged.
     */
    private companion object {
        @Deprecated("personalBestScreenName") const val SCREEN_NAME_PERSONAL_BEST = "personalBestModal"
        @Deprecated("shareResultEventName") const val EVENT_SHARE_RESULT = "shareResult"
        @Deprecated("personalBestImpressionEventName") const val EVENT_PERSONAL_BEST_IMPRESSION = "personalBestImpression"
        @Deprecated("connectionTypeAttrName") const val ATTR_CONNECTION_TYPE = "connectionType"
        @Deprecated("measurementTypeAttrName") const val ATTR_MEASUREMENT_TYPE = "measurementType"
        @Deprecated("fixedValueName") const val ATTR_VALUE_CONNECTION_TYPE_FIXED = "fixed"
        @Deprecated("mobileValueName") const val ATTR_VALUE_CONNECTION_TYPE_MOBILE = "mobile"
        @Deprecated("downloadValueName") const val ATTR_VALUE_MEASUREMENT_TYPE_DOWNLOAD = "dl"
        @Deprecated("uploadValueName") const val ATTR_VALUE_MEASUREMENT_TYPE_UPLOAD = "ul"
        @Deprecated("bothValueName") const val ATTR_VALUE_MEASUREMENT_TYPE_BOTH = "uldl"
        @Deprecated("personalBestName") const val ATTR_PERSONAL_BEST = "personalBest"
    }

    /**
     * Any connection type for which isFixed is false falls back to the mobile personal best.
     */
    private fun getConnectionTypePersonalBest(result: SpeedTestResult): Single<PersonalBestTestResults> =
        if (result.connectionType.isFixed()) {
            personalBestResultManager.getFixedPersonalBest()
        } else {
            personalBestResultManager.getMobilePersonalBest()
        }

    /**
     * Returns at once and logs later; no observeOn is applied, so the callback runs on whichever
     * thread emits the personal best. The returned Disposable is deliberately dropped.
     */
    private fun sendShareResult(result: SpeedTestResult, screenName: String) {
        // Look up the personal best off the calling thread
        getConnectionTypePersonalBest(result)
            .subscribeOn(Schedulers.io())
            .subscribeWith(
                alarmingSingleObserverOf { pb: PersonalBestTestResults ->
                    sendShareResult(result.isBetterThan(pb.downloadTest, pb.uploadTest), screenName)
                }
            ).nop("Disposes after single use")
    }

    /**
     * personalBest is written as "true" or "false"; screen is the caller's label, e.g. "speedtest"
     * from sendEotScreenShareResult.
     */
    private fun sendShareResult(isPersonalBest: Boolean, screen: String) {
        O2EventLog.addEvent(
            EVENT_SHARE_RESULT, mapOf(
                "screen" to screen,
                ATTR_PERSONAL_BEST to isPersonalBest.toString()
            )
        )
    }

    /**
     * Gets the record through currentSync rather than subscribing on io as the share path does,
     * then checks the result against both the download and upload tests.
     */
    override fun isPersonalBest(testResult: SpeedTestResult): Boolean =
        getConnectionTypePersonalBest(testResult)
            .currentSync().run { testResult.isBetterThan(downloadTest, uploadTest) }

    override fun sendEotScreenShareResult(result: SpeedTestResult) {
        sendShareResult(result, "speedtest")
    }

    override fun sendDetailScreenShareResult(result: SpeedTestResult) {
        sendShareResult(result, "speedResultDetails")
    }

    /**
     * Unlike the other two share methods, this one passes the deprecated constant, so the event's
     * screen is "personalBestModal".
     */
    override fun sendPersonalBestScreenShareResult(result: SpeedTestResult) {
        sendShareResult(result, SCREEN_NAME_PERSONAL_BEST)
    }

    override fun sendPersonalBestImpression(
        isDownloadPB: Boolean,
        isUploadPB: Boolean,
        networkType: NetworkType
    ) {
        // The combined case must come first, or a result that beats both would be logged as "dl".
        // For example, true and false give "dl", and true and true give "uldl".
        val measurementType = when {
            isDownloadPB && isUploadPB -> ATTR_VALUE_MEASUREMENT_TYPE_BOTH
            isDownloadPB -> ATTR_VALUE_MEASUREMENT_TYPE_DOWNLOAD
            isUploadPB -> ATTR_VALUE_MEASUREMENT_TYPE_UPLOAD
            else -> return // no PB was hit so don't make impression
        }

        // Every network type that is not fixed is logged as "mobile".
        val connectionType = when {
            networkType.isFixed() -> ATTR_VALUE_CONNECTION_TYPE_FIXED
            else -> ATTR_VALUE_CONNECTION_TYPE_MOBILE
        }

        // For example, a fixed network where both tests are bests logs connectionType "fixed" and
        // measurementType "uldl".
        O2EventLog.addEvent(
            EVENT_PERSONAL_BEST_IMPRESSION, mapOf(
                ATTR_CONNECTION_TYPE to connectionType,
                ATTR_MEASUREMENT_TYPE to measurementType
            )
        )
    }
}
