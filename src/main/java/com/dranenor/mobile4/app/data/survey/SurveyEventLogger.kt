/*
 * Builds and logs survey analytics events. sendSurveyResponse and sendSurveyImpression share
 * createBaseParams, which fills a mutable map with the survey type and the test timing, and for
 * responses adds the card's position from CardsManager. Responses then add the score and its scale
 * bounds. The test bucket comes from FirebaseRemoteConfigManager as a Single and is written into
 * that same map from its success callback, so it appears in the map only after that Single
 * succeeds.
 */
package com.dranenor.mobile4.app.data.survey

import com.dranenor.commoncardsframework.mainview.CardsManager
import com.dranenor.extensions.disposeAtTheEndOf
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager
import com.dranenor.tools.logging.EventLogger
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class SurveyEventLogger(
    private val remoteConfigManager: FirebaseRemoteConfigManager,
    private val cardsManager: CardsManager) : SurveyAnalytics {

    private companion object {
        private const val testTimingKey = "surveyTestTiming"
        private const val surveyTypeKey = "surveyType"
        private const val scoreKey = "surveyScore"
        private const val scoreMinKey = "surveyScoreMin"
        private const val scoreMaxKey = "surveyScoreMax"
        private const val testBucketKey = "surveyTestBucket"
        private const val cardPositionKey = "cardPosition"

        private const val timingEotValue = "surveyTimingEOT"
        private const val timingInTestValue = "surveyTimingInTest"

        private const val responseEvent = "surveyResponse"

        private const val impressionEvent = "surveyImpression"
    }

    /**
     * Example: a score of 8 on a 0 to 10 scale adds surveyScore 8, surveyScoreMin 0 and
     * surveyScoreMax 10 to the base params before logging surveyResponse.
     */
    override fun sendSurveyResponse(questionType: String, testType: NPSSurveyTestType, score: Int, scoreMin: Int, scoreMax: Int, cardId: String) {
        val params = createBaseParams(questionType, testType, cardId)
        params[scoreKey] = score
        params[scoreMinKey] = scoreMin
        params[scoreMaxKey] = scoreMax

        EventLogger.logEvent(responseEvent, params)
    }

    override fun sendSurveyImpression(questionType: String, testType: NPSSurveyTestType) {
        val params = createBaseParams(questionType, testType, null)

        EventLogger.logEvent(impressionEvent, params)
    }

    private fun createBaseParams(questionType: String, testType: NPSSurveyTestType, cardId: String?): MutableMap<String, Any?> {
        val params: MutableMap<String, Any?> = mutableMapOf()

        // An impression names no card (SurveyAnalytics): only a response carries its position.
        if (cardId != null) {
            params[cardPositionKey] = cardsManager.getCardPosition(cardId)
        }
        params[surveyTypeKey] = questionType
        // DURING_TEST maps to the in-test timing value; EOT and NONE both map to the end-of-test
        // value.
        params[testTimingKey] = if (testType == NPSSurveyTestType.DURING_TEST)
            timingInTestValue else timingEotValue

        // The test bucket is added to the map asynchronously once the remote config answers
        val disposable: SingleObserver<String> = remoteConfigManager
                .getSurveyTestBucket()
                .subscribeWith(ObserverFactories.successOf({ section ->
                    putTestBucket(params, section)
                }))
        (disposable as Disposable).disposeAtTheEndOf("Disposes after it completes")

        return params
    }

    /**
     * A bucket of exactly "default" adds no surveyTestBucket entry; any other value is stored as
     * given.
     */
    private fun putTestBucket(params: MutableMap<String, Any?>, surveyTestBucket: String) {
        if (surveyTestBucket != "default") {
            params[testBucketKey] = surveyTestBucket
        }
    }
}
