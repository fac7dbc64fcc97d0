package com.dranenor.commoncardsframework.survey

import kotlinx.coroutines.flow.Flow

/**
 * The survey card's source: the surveys to show, and the answers and views to report.
 */
interface SurveyManager {
    val surveys: Flow<Survey>

    fun onSurveyResponse(questionId: Int, answer: Int, cardId: String)

    fun onSurveyShown(questionGuid: String)
}
