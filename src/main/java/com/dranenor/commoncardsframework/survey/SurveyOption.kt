package com.dranenor.commoncardsframework.survey

/**
 * One answer of a survey: the value reported and the label shown, if any.
 */
data class SurveyOption(
    val value: Int,
    val label: String? = null,
)
