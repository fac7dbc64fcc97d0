package com.dranenor.mobile4.app.data.survey

import com.dranenor.mobile4.app.config.SurveyQuestion
import com.dranenor.speedtestengine.SpeedTestResult

import io.reactivex.Single

/**
 * Creates, stores, and tracks responses to questions asked
 * of the user
 */
interface SurveyQuestionPolicy {

    /**
     * Pairs an answer with the question it answers and the test result sent along with it.
     */
    data class SurveyResponse(val question: SurveyQuestion,
                              val answer: Int,
                              val testResult: SpeedTestResult)

    /**
     * Tells the data policy that this question has been presented to the
     * user
     */
    fun questionShown(questionGuid: String)

    /**
     * Tell the policy that data related to a particular question is available
     */
    fun questionAnswered(response: SurveyResponse)

    /**
     * @param providerName an optional provider name.
     *
     * @return the default survey question
     */
    fun defaultSurvey(providerName: String? = null): SurveyQuestion

    /**
     * Provides an Rx emitter for the next question to be asked
     */
    fun readyForQuestions(providerName: String? = null): Single<SurveyQuestion>

}
