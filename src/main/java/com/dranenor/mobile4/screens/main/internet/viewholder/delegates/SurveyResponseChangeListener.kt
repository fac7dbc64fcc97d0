package com.dranenor.mobile4.screens.main.internet.viewholder.delegates

import com.dranenor.commoncardsframework.survey.SurveyEvent
import com.dranenor.commoncardsframework.survey.SurveyMessage
import com.dranenor.commoncardsframework.survey.SurveyOption
import com.dranenor.commoncardsframework.survey.SurveyType
import com.dranenor.framework.EventListener
import com.dranenor.mobile4.screens.main.RSSurvey
import com.dranenor.mobile4.screens.main.RSSurveyType
import com.dranenor.mobile4.views.survey.SurveyView
import com.dranenor.mobile4.screens.main.internet.viewlayer.event.SurveyAnswer

/**
 * Passes each answer the end-of-test survey view reports on as a SurveyAnswer of the survey it
 * shows.
 */
class SurveyResponseChangeListener(
    private val listener: EventListener<SurveyAnswer>,
    private val survey: RSSurvey
) : SurveyView.OnSurveyResponseChangeListener {
    override fun onResponseChanged(selection: Int) {
        listener.onEvent(SurveyAnswer(survey.id, selection))
    }
}

/**
 * The survey view's form of the screen's survey (the reverse of SurveyRLAdapter's toRSSurvey):
 * answered once it has a response.
 */
fun RSSurvey.toSurveyEvent(): SurveyEvent {
    val surveyType = when (type) {
        RSSurveyType.FIVE_STAR_RATING -> SurveyType.PROVIDER_RATING
        RSSurveyType.NET_PROMOTER -> SurveyType.NPS
        RSSurveyType.EXPECTATIONS -> SurveyType.EXPECTATIONS
    }
    val text = SurveyMessage.Text(message, provider)
    val surveyOptions = options.map { SurveyOption(it.value, it.label) }
    val answer = response
    return if (answer == null) {
        SurveyEvent.SurveyAsked(id, guid, surveyType, text, surveyOptions)
    } else {
        SurveyEvent.SurveyAnswered(id, guid, surveyType, text, surveyOptions, answer)
    }
}
