package com.dranenor.mobile4.app.data.survey

/**
 * Survey events for the event log: a survey shown and a survey answered.
 */
interface SurveyAnalytics {
    fun sendSurveyImpression(questionType: String, testType: NPSSurveyTestType)

    fun sendSurveyResponse(
        questionType: String,
        testType: NPSSurveyTestType,
        answer: Int,
        surveyMin: Int,
        surveyMax: Int,
        cardId: String,
    )
}
