package com.dranenor.commoncardsframework.survey

import kotlinx.coroutines.flow.Flow

/** The survey card's state: the survey to bind. */
interface SurveyPresenter {
    fun state(): Flow<SurveyEvent>
}

class SurveyPresenterImpl(private val surveyInteractor: SurveyInteractor) : SurveyPresenter {
    override fun state(): Flow<SurveyEvent> = surveyInteractor.observeSurvey()
}
