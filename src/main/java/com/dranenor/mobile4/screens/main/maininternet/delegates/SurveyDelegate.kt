/*
 * Bridges the survey state manager and the card framework. Each survey state the manager emits is
 * mapped with toSurvey and published to the registered stream, while answers and skips from the
 * cards go back to the manager.
 */
package com.dranenor.mobile4.screens.main.maininternet.delegates

import com.dranenor.commoncardsframework.survey.SurveyStream
import com.dranenor.extensions.nop
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.data.survey.SurveyStateManager
import io.reactivex.schedulers.Schedulers

class SurveyDelegate(private val testResultSurveyPolicy: SurveyStateManager) : com.dranenor.commoncardsframework.survey.SurveyDelegate {

    private var listener: SurveyStream? = null

    init {
        // Subscribed on the io scheduler with no observeOn, so publish runs on whichever thread
        // emits the states. States emitted before register are dropped.
        val disposable = testResultSurveyPolicy.observeStates()
            .subscribeOn(Schedulers.io())
            .subscribeWith(ObserverFactories.nextOf { forwardSurvey(it) })
        disposable.nop("App Scoped")
    }

    override fun recordAnswer(rating: Int, position: Int, cardId: String) {
        testResultSurveyPolicy.submitRating(rating, position, cardId)
    }

    override fun recordSkip(questionGuid: String, cardId: String) {
        testResultSurveyPolicy.onSurveyShown(questionGuid, cardId)
    }

    override fun register(listener: SurveyStream) {
        this.listener = listener
    }

    private fun forwardSurvey(state: SurveyStateManager.SurveyState) {
        listener?.publish(state.toSurvey())
    }
}
