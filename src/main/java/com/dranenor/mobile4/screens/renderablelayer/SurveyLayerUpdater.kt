/*
 * Copies each survey state from the survey manager into the shared renderable state as a screen
 * survey model.
 */
package com.dranenor.mobile4.screens.renderablelayer

import com.dranenor.framework.ClassMarker
import com.dranenor.framework.rx.LoggingMaybeObserver
import com.dranenor.mobile4.app.data.survey.SurveyStateManager
import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.RSSurvey
import com.dranenor.mobile4.screens.main.RenderableLayer

/**
 * This class listens to [SurveyStateManager] and update the [RenderableLayer]
 */
@ClassMarker
class SurveyLayerUpdater(
    private val renderableLayer: RenderableLayer<RSApp>,
    private val surveyPolicy: SurveyStateManager
) {
    /**
     * Each emitted state is mapped by toSurveyModel, stored as testResultSurvey and published; no
     * scheduler is set, so updates run on whatever thread observeStates emits on.
     */
    fun subscribe2() {
        surveyPolicy.observeStates()
            .map { it.toSurveyModel() }
            .subscribe(
                object : LoggingMaybeObserver<RSSurvey>() {
                    override fun onNext(survey: RSSurvey) {
                        renderableLayer.prepareStateForUpdate().apply {
                            this.testResultSurvey = survey
                            renderableLayer.publishState(this)
                        }
                    }
                }
            )
    }
}
