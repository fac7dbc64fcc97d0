package com.dranenor.commoncardsframework.survey

/** What the user does on the survey card: answers a survey, or sees it. */
interface SurveyUserIntent {
    fun onSurveyResponse(surveyId: Int, reaction: Int, cardTag: String)

    fun onSurveyShown(guid: String)
}

class SurveyUserIntentImpl(private val surveyManager: SurveyManager) : SurveyUserIntent {
    override fun onSurveyResponse(surveyId: Int, reaction: Int, cardTag: String) {
        surveyManager.onSurveyResponse(surveyId, reaction, cardTag)
    }

    override fun onSurveyShown(guid: String) {
        surveyManager.onSurveyShown(guid)
    }
}
