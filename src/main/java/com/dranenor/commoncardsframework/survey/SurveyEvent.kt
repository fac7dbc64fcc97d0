/*
 * Sealed events for a survey being asked or answered; both carry id, guid, type, message and
 * options, and the answered case adds the response.
 */
package com.dranenor.commoncardsframework.survey

sealed class SurveyEvent(
    val id: Int,
    val guid: String,
    val type: SurveyType,
    val message: SurveyMessage,
    val options: List<SurveyOption>
) {
    /**
     * Constructor values stay private and pass up to the base class, so callers read them through
     * its fields while equals, hashCode and toString use these private copies.
     */
    data class SurveyAsked(
        private val surveyId: Int,
        private val surveyGuid: String,
        private val surveyType: SurveyType,
        private val surveyMessage: SurveyMessage,
        private val surveyOptions: List<SurveyOption>
    ) : SurveyEvent(surveyId, surveyGuid, surveyType, surveyMessage, surveyOptions)

    data class SurveyAnswered(
        private val surveyId: Int,
        private val surveyGuid: String,
        private val surveyType: SurveyType,
        private val surveyMessage: SurveyMessage,
        private val surveyOptions: List<SurveyOption>,
        val response: Int
    ) : SurveyEvent(surveyId, surveyGuid, surveyType, surveyMessage, surveyOptions)
}
