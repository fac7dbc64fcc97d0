package com.dranenor.commoncardsframework.survey

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

/**
 * Registers itself as the delegate's listener and keeps the latest survey for the card; a later
 * collector gets the latest one at once, and a survey equal to the one before is not re-emitted.
 */
class SurveyManagerImpl(private val delegate: SurveyManagerDelegate) : SurveyManager, SurveyListener {

    private val latest = MutableStateFlow<Survey?>(null)

    init {
        delegate.setListener(this)
    }

    override val surveys: Flow<Survey>
        get() = latest.filterNotNull().distinctUntilChanged()

    override fun onPublish(survey: Survey) {
        latest.value = survey
    }

    override fun onSurveyResponse(questionId: Int, answer: Int, cardId: String) {
        delegate.onSurveyResponse(questionId, answer, cardId)
    }

    override fun onSurveyShown(questionGuid: String) {
        delegate.onSurveyShown(questionGuid)
    }
}
