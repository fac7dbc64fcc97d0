package com.dranenor.commoncardsframework.survey

/**
 * The app side of the survey card: it publishes surveys to the listener and takes the answers.
 */
interface SurveyManagerDelegate {
    fun onSurveyResponse(questionId: Int, answer: Int, cardId: String)

    fun setListener(listener: SurveyListener)

    fun onSurveyShown(questionGuid: String)
}
