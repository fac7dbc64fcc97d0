package com.dranenor.mobile4.screens.main.maininternet.delegates

import com.dranenor.commoncardsframework.survey.SurveyActions
import com.dranenor.commoncardsframework.survey.SurveyStream
import com.dranenor.extensions.DisposableExtensions
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.data.survey.SurveyStateManager
import io.reactivex.schedulers.Schedulers

class SurveyDelegate(private val testResultSurveyPolicy: SurveyStateManager) : SurveyActions {

    private var listener: SurveyStream? = null

    /**
     * The subscription lives as long as the app and is never disposed. States emitted before
     * setListener reach no one and are not re-sent to a later listener.
     */
    init {
        val disposable = testResultSurveyPolicy.observeStates()
            .subscribeOn(Schedulers.c())
            .subscribeWith(ObserverFactories.nextOf { forwardSurvey(it) })
        DisposableExtensions.ignore(disposable, "App Scoped")
    }

    override fun submitRating(rating: Int, position: Int, cardId: String) {
        testResultSurveyPolicy.submitRating(rating, position, cardId)
    }

    override fun submitAnswer(questionGuid: String, cardId: String) {
        testResultSurveyPolicy.onSurveyShown(questionGuid, cardId)
    }

    override fun setListener(listener: SurveyStream) {
        this.listener = listener
    }

    private fun forwardSurvey(state: SurveyStateManager.SurveyState) {
        listener?.showSurvey(state.toSurvey())
    }
}
