/*
 * Maps survey states from TestResultSurveyPolicy into RSSurvey values and stores each one as
 * testResultSurvey on the renderable layer's RSApp state, publishing after every change. The
 * mapping helpers convert question types and options into the screen's types.
 */
package com.dranenor.mobile4.screens.renderablelayer

import com.dranenor.framework.OpenForTesting
import com.dranenor.framework.VisibleForInnerAccess
import com.dranenor.framework.rx.AlarmingObserver
import com.dranenor.mobile4.app.config.SurveyOption
import com.dranenor.mobile4.app.data.survey.TestResultSurveyPolicy
import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.RSSurvey
import com.dranenor.mobile4.screens.main.RSSurveyOption
import com.dranenor.mobile4.screens.main.RSSurveyType
import com.dranenor.mobile4.screens.main.RenderableLayer
import com.dranenor.tools.logging.O2DevMetrics

@OpenForTesting
class SurveyRLAdapter(
        private val renderableLayer: RenderableLayer<RSApp>,
        private val surveyPolicy: TestResultSurveyPolicy
) {
    /**
     * Each emitted state replaces the whole testResultSurvey value, and the state is then
     * published.
     */
    open fun initialize() {
        surveyPolicy.observe()
                .map { state -> state.toRSSurvey() }
                .subscribe(object : AlarmingObserver<RSSurvey>() {
                    override fun onNext(survey: RSSurvey) {
                        renderableLayer.prepareStateForUpdate().apply {
                            testResultSurvey = survey
                        }.also {
                            renderableLayer.publishState(it)
                        }
                    }
                })
    }
}

@VisibleForInnerAccess
fun TestResultSurveyPolicy.SurveyState.toRSSurvey(): RSSurvey {
    // A missing parameters map or a missing providerName entry gives an empty provider name, and
    // the options keep their order.
    return RSSurvey(
            question.guid,
            question.id,
            when (question.type) {
                "provider_rating" -> RSSurveyType.FIVE_STAR_RATING
                "nps" -> RSSurveyType.NET_PROMOTER
                "expectations" -> RSSurveyType.EXPECTATIONS
                else -> {
                    // Any other type string is reported through O2DevMetrics.alarm and then shown
                    // as a five-star rating, so the mapping does not fail on it.
                    O2DevMetrics.alarm(IllegalArgumentException("Unknown survey type=${question.type}"))
                    RSSurveyType.FIVE_STAR_RATING
                }
            },
            question.text,
            question.parameters?.get("providerName") ?: "",
            question.options.map { option -> option.toRSSurveyOption() },
            response,
            testType
    )
}

@VisibleForInnerAccess
fun SurveyOption.toRSSurveyOption() = RSSurveyOption(value, label)
