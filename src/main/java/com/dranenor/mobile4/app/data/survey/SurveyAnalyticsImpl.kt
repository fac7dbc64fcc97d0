/*
 * Sends survey impression and response events to the event log. Both send methods build their
 * shared attributes through mapAttributes: the question type, the timing and, when remote config
 * provides one, an A/B bucket. Responses add the score, its range and the card's position from the
 * cards manager. No state is kept between calls beyond the injected collaborators.
 */
package com.dranenor.mobile4.app.data.survey

import com.dranenor.commoncardsframework.mainview.CardsManager
import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingSingleObserverOf
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager
import com.dranenor.tools.logging.O2EventLog

class SurveyAnalyticsImpl(
        private val remoteConfigManager: FirebaseRemoteConfigManager,
        private val cardsManager: CardsManager) : SurveyAnalytics {

    private companion object {
        // Event names
        private const val EVENT_SURVEY_IMPRESSION = "surveyImpression"
        private const val EVENT_SURVEY_RESPONSE = "surveyResponse"

        // Attribute names
        private const val ATTR_SURVEY_TYPE = "surveyType"
        private const val ATTR_SURVEY_TEST_TIMING = "surveyTestTiming"
        private const val ATTR_SURVEY_TEST_BUCKET = "surveyTestBucket"

        private const val ATTR_SURVEY_SCORE = "surveyScore"
        private const val ATTR_SURVEY_SCORE_MIN = "surveyScoreMin"
        private const val ATTR_SURVEY_SCORE_MAX = "surveyScoreMax"
        private const val ATTR_SURVEY_CARD_POSITION = "cardPosition"

        // Attribute values
        private const val VALUE_SURVEY_TIMING_IN_TEST = "surveyTimingInTest"
        private const val VALUE_SURVEY_TIMING_EOT = "surveyTimingEOT"
    }

    private fun mapAttributes(questionType: String,
            testType: NPSSurveyTestType): MutableMap<String, Any> {
        val attributes = mutableMapOf<String, Any>()
        attributes[ATTR_SURVEY_TYPE] = questionType
        // Only DURING_TEST counts as in-test, so both EOT and NONE get the end-of-test value.
        attributes[ATTR_SURVEY_TEST_TIMING] =
                if (testType == NPSSurveyTestType.DURING_TEST) VALUE_SURVEY_TIMING_IN_TEST else VALUE_SURVEY_TIMING_EOT
        // The bucket is written from the observer callback, so the map holds it only once the
        // Single has emitted a value other than "default".
        val subscription = remoteConfigManager.getSurveyTestBucket()
                .subscribeWith(alarmingSingleObserverOf { abTestingBucket: String ->
                    // Add A/B testing bucket allocation only when we have a proper value, and
                    // isn't the "uninitialized/dirty" value
                    if (abTestingBucket != "default") {
                        attributes[ATTR_SURVEY_TEST_BUCKET] = abTestingBucket
                    }
                })
        // The subscription handle goes to nop with a note and is neither stored nor disposed here.
        subscription.nop("Disposes after it completes")
        return attributes
    }

    override fun sendSurveyImpression(questionType: String,
            testType: NPSSurveyTestType) {
        O2EventLog.addEvent(EVENT_SURVEY_IMPRESSION, mapAttributes(questionType, testType))
    }

    override fun sendSurveyResponse(questionType: String, testType: NPSSurveyTestType,
            answer: Int, surveyMin: Int, surveyMax: Int, cardId: String) {

        // Starts from the shared attributes and then adds the score fields; for example, answer 7
        // with min 0 and max 10 logs all three numbers.
        val attributes = mapAttributes(questionType, testType)
        attributes[ATTR_SURVEY_SCORE] = answer
        attributes[ATTR_SURVEY_SCORE_MIN] = surveyMin
        attributes[ATTR_SURVEY_SCORE_MAX] = surveyMax
        // The position is looked up from cardsManager by card id when the response is sent.
        attributes[ATTR_SURVEY_CARD_POSITION] = cardsManager.getCardPosition(cardId)
        O2EventLog.addEvent(EVENT_SURVEY_RESPONSE, attributes)
    }

}
