package com.dranenor.mobile4.screens.renderablelayer

import com.dranenor.framework.ClassMarker
import com.dranenor.framework.rx.LoggingMaybeObserver
import com.dranenor.mobile4.app.data.survey.SurveyStateManager
import com.dranenor.mobile4.screens.main.MainRenderable
import com.dranenor.mobile4.screens.main.RenderableLayer
import com.dranenor.mobile4.screens.main.SurveyState

/**
 * This class listens to [SurveyStateManager] and update the [RenderableLayer]
 */
@ClassMarker
class SurveyLayerUpdater(
    private val renderableLayer: RenderableLayer<MainRenderable>,
    private val surveyPolicy: SurveyStateManager
) {
    /**
     * Each survey state is mapped to the screen model. It then replaces the survey on the
     * renderable and pushes an update.
     */
    fun subscribe2() {
        surveyPolicy.observeStates()
            .map { it.toSurveyModel() }
            .subscribe(
                object : LoggingMaybeObserver<SurveyState>() {
                    override fun onNext(survey: SurveyState) {
                        renderableLayer.obtain().apply {
                            this.survey = survey
                            renderableLayer.update(this)
                        }
                    }
                }
            )
    }
}
