package com.dranenor.commoncardsframework.survey

/**
 * The kinds of survey the card shows (the survey view lays out each one differently).
 */
enum class SurveyType {
    NPS,
    PROVIDER_RATING,
    EXPECTATIONS,
}
