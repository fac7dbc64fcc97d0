package com.dranenor.commoncardsframework.survey

/**
 * The text a survey card shows: its question, and the provider a rating survey names.
 */
sealed class SurveyMessage {
    data class Text(val question: String, val providerName: String) : SurveyMessage()
}
