/*
 * Holds one survey config in memory; updates replace it outright and removals rebuild it.
 */
package com.dranenor.mobile4.app.data.survey

import com.dranenor.mobile4.app.config.SurveyConfig

internal class InMemorySurveyQuestionStore constructor(private var config: SurveyConfig = SurveyConfig()) : SurveyQuestionStore {

    override fun currentConfig(): SurveyConfig {
        return config;
    }

    override fun onConfigUpdated(config: SurveyConfig) {
        this.config = config;
    }

    override fun removeQuestion(questionGuid: String) {
        // Drops every question whose guid matches; an unknown guid leaves the question list
        // unchanged.
        config = SurveyConfig(config.questions.filter {
            it.guid != questionGuid
        })
    }
}
