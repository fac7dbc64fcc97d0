/*
 * Defines survey access: a fallback question, an asynchronous lookup of the question to ask,
 * dismissal by question guid, and submitting an answer bundled with its question and speed test
 * result.
 */
package com.dranenor.mobile4.app.data.survey

import com.dranenor.mobile4.app.config.SurveyQuestion
import com.dranenor.speedtestengine.SpeedTestResult
import io.reactivex.Single

interface SurveyRepository {

    data class SurveyResponse(
        val question: SurveyQuestion,
        val answer: Int,
        val testResult: SpeedTestResult
    )

    fun defaultSurvey(guid: String? = null): SurveyQuestion

    fun readyForQuestions(guid: String? = null): Single<SurveyQuestion>

    fun dismissQuestion(questionGuid: String)

    fun submitResponse(response: SurveyResponse)
}
