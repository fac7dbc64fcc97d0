/*
 * Maps a policy survey state into the framework's Survey model, filling in defaults for missing
 * values.
 */
@file:JvmName("SurveyManagerDelegateImplKt")

package com.dranenor.mobile4.screens.main.maininternet.delegates

import com.dranenor.commoncardsframework.survey.SurveyOption
import com.dranenor.commoncardsframework.survey.Survey
import com.dranenor.commoncardsframework.survey.SurveyType
import com.dranenor.mobile4.app.data.survey.TestResultSurveyPolicy

fun TestResultSurveyPolicy.SurveyState.toSurvey() = Survey(
    question.id,
    question.guid,
    when (question.type) {
        "expectations" -> SurveyType.EXPECTATIONS
        "nps" -> SurveyType.NPS
        else -> SurveyType.PROVIDER_RATING
    },
    question.text,
    question.parameters?.get("providerName") ?: "",
    question.options.map { SurveyOption(it.value, it.label.orEmpty()) },
    response
)
