/*
 * Converts survey manager data into the screen models that the renderable layer stores.
 */
package com.dranenor.mobile4.screens.renderablelayer

import com.dranenor.framework.Stable
import com.dranenor.mobile4.app.config.SurveyOption
import com.dranenor.mobile4.app.data.survey.SurveyStateManager
import com.dranenor.mobile4.screens.main.RSSurveyOption as ScreenSurveyOption
import com.dranenor.mobile4.screens.main.RSSurvey as ScreenSurveyState
import com.dranenor.mobile4.screens.main.RSSurveyType as SurveyType
import com.dranenor.tools.logging.Logger

@Stable
fun SurveyOption.toSurveyOption() = ScreenSurveyOption(value, label)

/**
 * The question type string selects the survey kind; an unrecognised type is logged as an
 * IllegalArgumentException instead of being thrown, and the survey falls back to FIVE_STAR_RATING.
 */
@Stable
fun SurveyStateManager.SurveyState.toSurveyModel(): ScreenSurveyState {
    // provider falls back to an empty string when parameters is null or has no providerName entry,
    // and response and testType are copied from the state itself rather than from the question.
    return question.let { question ->
        ScreenSurveyState(
            guid = question.guid,
            id = question.id,
            type = when (question.type) {
                "provider_rating" -> SurveyType.FIVE_STAR_RATING
                "expectations" -> SurveyType.EXPECTATIONS
                "nps" -> SurveyType.NET_PROMOTER
                else -> {
                    Logger.d(IllegalArgumentException("Unknown survey type=${question.type}"))
                    SurveyType.FIVE_STAR_RATING
                }
            },
            message = question.text,
            provider = question.parameters?.get("providerName") ?: "",
            options = question.options.map { it.toSurveyOption() },
            response = response,
            testType = testType
        )
    }
}
