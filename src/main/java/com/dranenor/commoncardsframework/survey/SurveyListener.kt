package com.dranenor.commoncardsframework.survey

/**
 * Receives each survey the app side publishes.
 */
interface SurveyListener {
    fun onPublish(survey: Survey)
}
