package com.dranenor.commoncardsframework.survey

/**
 * Where the survey card's answers and skips go.
 */
interface SurveyAnswerSink {
    fun recordAnswer(questionId: Int, answer: Int, cardId: String)

    fun recordSkip(questionGuid: String, cardId: String)
}
