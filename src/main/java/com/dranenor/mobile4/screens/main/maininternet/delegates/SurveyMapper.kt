/*
 * Converts a survey state's question and response into the card framework's Survey model.
 */
package com.dranenor.mobile4.screens.main.maininternet.delegates

import com.dranenor.commoncardsframework.survey.Survey
import com.dranenor.commoncardsframework.survey.SurveyOption
import com.dranenor.commoncardsframework.survey.SurveyType
import com.dranenor.mobile4.app.data.survey.SurveyStateManager

fun SurveyStateManager.SurveyState.toSurvey(): Survey {
    val q = question
    // Unknown type strings fall back to PROVIDER_RATING, so "nps" gives NPS but "csat" gives
    // PROVIDER_RATING. A missing providerName parameter or a missing option label becomes an empty
    // string.
    return Survey(
        id = q.id,
        guid = q.guid,
        type = when (q.type) {
            "provider_rating" -> SurveyType.PROVIDER_RATING
            "nps" -> SurveyType.NPS
            "expectations" -> SurveyType.EXPECTATIONS
            else -> SurveyType.PROVIDER_RATING
        },
        message = q.text,
        provider = q.parameters?.get("providerName") ?: "",
        options = q.options.map { SurveyOption(it.value, it.label ?: "") },
        response = response
    )
}
