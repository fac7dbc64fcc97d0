package com.dranenor.mobile4.screens.main.internet.viewlayer.event

import com.dranenor.mobile4.screens.main.RSSurvey

/**
 * Builds the answers the end-of-test survey cards send. The star card (the legacy provider
 * rating) answers the default provider survey (RSSurvey.defaultProviderSurvey, options 1 to 5)
 * with the number of filled stars.
 */
object SurveyAnswers {
    @JvmStatic
    fun legacyProviderRatingAnswer(rating: Int): SurveyAnswer =
        SurveyAnswer(RSSurvey.defaultProviderSurvey().id, rating)
}
