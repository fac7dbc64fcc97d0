package com.dranenor.commoncardsframework.survey

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The survey card's data: the manager's surveys as the events the card binds.
 */
interface SurveyInteractor {
    fun observeSurvey(): Flow<SurveyEvent>
}

/** A survey without a response is asked; one with a response is shown answered. */
class SurveyInteractorImpl(private val surveyManager: SurveyManager) : SurveyInteractor {

    override fun observeSurvey(): Flow<SurveyEvent> = surveyManager.surveys.map { survey ->
        val message = SurveyMessage.Text(question = survey.message, providerName = survey.provider)
        val response = survey.response
        if (response == null) {
            SurveyEvent.SurveyAsked(survey.id, survey.guid, survey.type, message, survey.options)
        } else {
            SurveyEvent.SurveyAnswered(survey.id, survey.guid, survey.type, message, survey.options, response)
        }
    }
}
