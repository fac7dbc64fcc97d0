package com.dranenor.mobile4.app.data.survey

import com.dranenor.mobile4.app.config.SurveyConfig

/**
 * Holds the survey config of the last config download in memory; a dismissed question is left out
 * of it until the next download replaces the config.
 */
internal class SurveyStoreImpl(override var config: SurveyConfig = SurveyConfig()) : SurveyStore {

    override fun dismissQuestion(questionGuid: String) {
        config = SurveyConfig(config.questions.filter { it.guid != questionGuid })
    }
}
