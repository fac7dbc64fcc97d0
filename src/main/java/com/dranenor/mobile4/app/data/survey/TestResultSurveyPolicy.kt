package com.dranenor.mobile4.app.data.survey

import com.dranenor.mobile4.app.config.SurveyQuestion
import io.reactivex.Observable

/**
 * The survey shown with a test's results: which question, the user's answer and the phase of the
 * test it is asked in. Observers get every change of that state.
 */
interface TestResultSurveyPolicy {

    data class SurveyState(
        val question: SurveyQuestion,
        val response: Int? = null,
        val testType: NPSSurveyTestType = NPSSurveyTestType.NONE,
    )

    /** Starts following the speed tests, loading a question when one starts. */
    fun initialize()

    fun observe(): Observable<SurveyState>

    /** Takes the survey off the screen until the next test. */
    fun hideSurvey()

    /** The survey with this question guid (null: the provider rating) was shown. */
    fun onSurveyShown(questionGuid: String?)

    fun onSurveyResponse(questionId: Int, answer: Int, cardId: String)
}
