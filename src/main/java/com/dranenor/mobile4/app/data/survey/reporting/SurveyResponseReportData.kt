package com.dranenor.mobile4.app.data.survey.reporting

import com.dranenor.mobile4.app.data.survey.SurveyQuestionPolicy.SurveyResponse
import com.dranenor.speedtestengine.reporting.models.SurveyReport2

/** The answered question as a survey report's response: the question's id, type and texts, and the answer. */
fun SurveyResponse.toReportData(): SurveyReport2.Response2 =
    SurveyReport2.Response2.builder()
        .setAnswer(question.type)
        .setSequence(question.id)
        .setIndex(answer)
        .setQuestionLocaleId(question.localeId)
        .setLocale(question.locale)
        .setAttributes(question.parameters)
        .setQuestion(question.displayLocation)
        .build()
