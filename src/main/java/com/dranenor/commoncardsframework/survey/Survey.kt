/*
 * Immutable survey question with its answer options; response defaults to null.
 */
package com.dranenor.commoncardsframework.survey

data class Survey(
    val id: Int,
    val guid: String,
    val type: SurveyType,
    val message: String,
    val provider: String,
    val options: List<SurveyOption>,
    val response: Int? = null
)
