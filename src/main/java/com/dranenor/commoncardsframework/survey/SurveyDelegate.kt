package com.dranenor.commoncardsframework.survey

/**
 * The app side of the survey card as SurveyBridge sees it: it publishes surveys into the stream
 * it is registered with, and takes the answers and skips the card reports.
 */
interface SurveyDelegate {
    fun register(stream: SurveyStream)

    fun recordAnswer(questionId: Int, answer: Int, cardId: String)

    fun recordSkip(questionGuid: String, cardId: String)
}
