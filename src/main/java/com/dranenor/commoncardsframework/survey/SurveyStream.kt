package com.dranenor.commoncardsframework.survey

import kotlinx.coroutines.flow.Flow

/**
 * The surveys to show on the card: the delegate publishes, the card collects.
 */
interface SurveyStream {
    val surveys: Flow<Survey>

    fun publish(survey: Survey)
}
